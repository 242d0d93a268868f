/*
 * factory, callback and timerListener are public fields that the owner must set before the view is
 * laid out, touched or set ticking. Each touch goes first to a GestureDetector for taps and double
 * taps, then to a horizontal swipe check. Drawing takes the current page's lines from the factory
 * and uses the same cell size and line spacing that PageFactory used to count lines per page.
 */
package com.torrimex.zhang.reader.view.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.torrimex.zhang.core.view.gesture.ReaderGestureCallback;

/**
 * Shows the page, turns it on a swipe and ticks the timer listener once a second.
 */
public class PageView extends View {
  public PageFactory factory;
  public ReaderGestureCallback callback;
  public ReadTimerListener timerListener;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final GestureDetector detector;
  private float downX;
  /**
   * Reposts itself every second until setTicking(false) removes it.
   */
  private final Runnable tick = new Runnable() {
    @Override
    public void run() {
      timerListener.onTimerTick(factory.chapter, factory.index);
      postDelayed(this, 1000);
    }
  };

  public PageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onSingleTapConfirmed(MotionEvent e) {
        // A confirmed single tap fires only after the double-tap window has passed, so a double
        // tap is not also counted as a single tap.
        return callback.onSingleTapUp();
      }

      @Override
      public boolean onDoubleTap(MotionEvent e) {
        return callback.onDoubleTap();
      }
    });
  }

  public void setTicking(boolean on) {
    // Removing the runnable first means repeated setTicking(true) calls never start two tick
    // chains.
    removeCallbacks(tick);
    if (on) {
      postDelayed(tick, 1000);
    }
  }

  public boolean turn(boolean next) {
    // The listener is told only when the page really moved, not at the edges of the book.
    if (!factory.turn(next)) {
      return false;
    }
    timerListener.onPageChanged(factory.index);
    return true;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The detector sees every event, including those that make up a swipe.
    detector.onTouchEvent(event);
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      downX = event.getX();
    } else if (event.getAction() == MotionEvent.ACTION_UP && callback.isSwipeEnabled()
        && Math.abs(event.getX() - downX) > getWidth() / 5f) {
      callback.onClickAway();
      turn(event.getX() < downX);
      callback.onScrollEnd();
    }
    // Returning true keeps the rest of the gesture coming to this view.
    return true;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // The first call comes after layout and pages the chapter with real dimensions.
    factory.setSize(w, h);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float cell = factory.cell();
    // The first baseline sits one cell down, and each further line is 1.5 cells lower.
    float y = cell;
    paint.setTextSize(cell);
    for (String line : factory.getPage(true).lines) {
      canvas.drawText(line, 0, y, paint);
      y += cell * 1.5f;
    }
  }
}
