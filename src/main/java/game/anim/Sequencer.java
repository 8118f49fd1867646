package game.anim;

/**
 * Animation sequencer held by the game world; the world only creates it.
 */
public class Sequencer {
}
