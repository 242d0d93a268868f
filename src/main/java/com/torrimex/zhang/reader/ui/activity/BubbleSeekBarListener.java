/*
 * Passes the seek bar's float progress to SearchReadActivity.seekTo, but only after the shared
 * seekBarInitialized flag has been set.
 */
package com.torrimex.zhang.reader.ui.activity;

import com.xw.repo.BubbleSeekBar;

/**
 * 拖动条监听类
 */
class BubbleSeekBarListener extends BubbleSeekBar.OnProgressChangedListenerAdapter {
    final SearchReadActivity activity;

    BubbleSeekBarListener(SearchReadActivity this_activity) {
        this.activity = this_activity;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        // The flag belongs to the activity, so whatever sets or clears it there decides whether
        // the next callback seeks.
        if (this.activity.seekBarInitialized) {
            this.activity.seekTo(progressFloat);
            return;
        }
        // The first callback only marks the bar as initialized
        this.activity.seekBarInitialized = true;
    }
}
