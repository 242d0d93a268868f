/*
 * Runnable form of the same exit as the click listener: run calls SplashActivity.leaveSplash.
 */
package com.torrimex.zhang.reader.ui.activity;

class SplashStartRunnable implements Runnable {
  final SplashActivity activity;

  SplashStartRunnable(SplashActivity this_activity) {
    this.activity = this_activity;
  }

  @Override
  public void run() {
    this.activity.leaveSplash();
  }
}
