/*
 * Receives PageView's page-change events and its once-a-second ticks, which carry the chapter and
 * page on screen.
 */
package com.torrimex.zhang.reader.view.page;

public interface ReadTimerListener {
  void onPageChanged(int page);

  void onTimerTick(int chapter, int page);
}
