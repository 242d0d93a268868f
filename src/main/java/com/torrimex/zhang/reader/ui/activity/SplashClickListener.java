/*
 * Leaves the splash screen when the bound view is clicked, by calling SplashActivity.leaveSplash.
 */
package com.torrimex.zhang.reader.ui.activity;

import android.view.View;

class SplashClickListener implements View.OnClickListener {
  final SplashActivity activity;

  SplashClickListener(SplashActivity this_activity) {
    this.activity = this_activity;
  }

  @Override
  public void onClick(View paramView) {
    this.activity.leaveSplash();
  }
}
