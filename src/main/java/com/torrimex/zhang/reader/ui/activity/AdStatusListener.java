/*
 * Tracks the interstitial ad's load result in the activity's adLoadState field: 0 after the ad
 * closes and a new one is requested, 1 when loaded, 2 when loading failed.
 */
package com.torrimex.zhang.reader.ui.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * 广告加载状态监听类
 */
class AdStatusListener extends AdListener {
  final SearchReadActivity activity;

  AdStatusListener(SearchReadActivity this_activity) {
    this.activity = this_activity;
  }

  @Override
  public void onAdClosed() {
    // Setting the state to 0 before the new request means the timer listener sees neither loaded
    // nor failed until this load finishes.
    this.activity.adLoadState = 0;
    this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
  }

  @Override
  public void onAdFailedToLoad(int paramInt) {
    this.activity.adLoadState = 2;
  }

  @Override
  public void onAdLeftApplication() {
  }

  @Override
  public void onAdLoaded() {
    this.activity.adLoadState = 1;
  }

  @Override
  public void onAdOpened() {
  }
}
