/*
 * Maps reader gestures onto SearchReadActivity. A single tap or double tap toggles the menu and
 * reports the gesture handled, a tap away goes to handleClickAway, swiping is always enabled and
 * scroll end does nothing.
 */
package com.torrimex.zhang.reader.ui.activity;

import com.torrimex.zhang.core.view.gesture.ReaderGestureCallback;

/**
 * 手势监听类
 */
class SearchReadGestureListener implements ReaderGestureCallback {
    final SearchReadActivity activity;

    SearchReadGestureListener(SearchReadActivity this_activity) {
        this.activity = this_activity;
    }

    @Override
    public void onClickAway() {
        this.activity.handleClickAway();
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public boolean onSingleTapUp() {
        this.activity.toggleMenu();
        return true;
    }

    @Override
    public boolean onDoubleTap() {
        this.activity.toggleMenu();
        return true;
    }

    @Override
    public void onScrollEnd() {
    }
}
