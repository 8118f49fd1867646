package zaltara.bubbles;

/** One type of bubble; BubbleManager tells them apart by identity. */
public class Bubble {
}
