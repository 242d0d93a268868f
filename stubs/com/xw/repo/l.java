// Stand-in for the bubble seek bar library's progress listener.
package com.xw.repo;

public abstract class l {
  public void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
  }
}
