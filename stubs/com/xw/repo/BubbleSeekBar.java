// Stand-in for the bubble seek bar library: a SeekBar that passes its progress to the listener
// once when it is set and on each change after, and the listener base class.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {
  public BubbleSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnProgressChangedListener(final OnProgressChangedListenerAdapter listener) {
    setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        listener.onProgressChanged(BubbleSeekBar.this, progress, progress);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });
    listener.onProgressChanged(this, getProgress(), getProgress());
  }

  public abstract static class OnProgressChangedListenerAdapter {
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
    }
  }
}
