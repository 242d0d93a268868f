/*
 * Receives PageView's taps and double taps, decides whether its swipes count, and is told before
 * and after each swipe turn.
 */
package com.torrimex.zhang.core.view.gesture;

public interface ReaderGestureCallback {
  void onClickAway();

  boolean isSwipeEnabled();

  boolean onSingleTapUp();

  boolean onDoubleTap();

  void onScrollEnd();
}
