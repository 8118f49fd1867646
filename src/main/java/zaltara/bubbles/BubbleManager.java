/*
 * Counts the bubbles of each type on the board, indexed by the type's position in the array given
 * at construction, plus a running total. addBubble and removeBubble keep both in step, saveState
 * and restoreState carry them through a Bundle under matching keys, and pickRandomIndex chooses
 * only among types whose count is nonzero.
 */
package zaltara.bubbles;

import android.os.Bundle;

import java.util.Random;

public class BubbleManager {
  int[] bubbleCounts;
  int bubblesLeft;
  Bubble[] bubbles;

  public BubbleManager(Bubble[] possibleBubbles) {
    bubbles = possibleBubbles;
    bubbleCounts = new int[possibleBubbles.length];
    bubblesLeft = 0;
  }

  public void saveState(Bundle bundle) {
    bundle.putInt("BubbleManager-bubblesLeft", bubblesLeft);
    bundle.putIntArray("BubbleManager-countBubbles", bubbleCounts);
  }

  public void restoreState(Bundle bundle) {
    bubblesLeft = bundle.getInt("BubbleManager-bubblesLeft");
    bubbleCounts = bundle.getIntArray("BubbleManager-countBubbles");
  }

  public void addBubble(Bubble bubble) {
    int i = indexOf(bubble);
    // indexOf compares by reference, so a bubble not found in the types array is ignored and no
    // count changes.
    if ((i <= -1) || (i >= bubbleCounts.length)) {
      return;
    }
    bubbleCounts[i] += 1;
    bubblesLeft += 1;
  }

  public void removeBubble(Bubble bubble) {
    int i = indexOf(bubble);
    if ((i <= -1) || (i >= bubbleCounts.length)) {
      return;
    }
    bubbleCounts[indexOf(bubble)] -= 1;
    bubblesLeft -= 1;
  }

  public int getBubblesLeft() {
    return bubblesLeft;
  }

  // Walks the bubble types cyclically and returns the one at which the
  // j-th type still present on the board is reached.
  public int pickRandomIndex(Random rand) {
    int i = -1;
    int j = rand.nextInt() % bubbles.length;
    if (j < 0) {
      j = -j;
    }
    int remNonEmptyBubbleTypes = -1;
    // With counts {2,0,1} and j = 2, nonzero types are met at i = 0, then 2, then 0 again after
    // wrapping, so 0 is returned.
    while (remNonEmptyBubbleTypes != j) {
      i++;
      if (i == bubbles.length) {
        i = 0;
      }
      if (bubbleCounts[i] != 0) {
        remNonEmptyBubbleTypes++;
      }
    }
    return i;
  }

  private int indexOf(Bubble bubble) {
    for (int i = 0;i < bubbles.length ; i++) {
      if (bubbles[i] == bubble) {
        return i;
      }
    }
    return -1;
  }
}
