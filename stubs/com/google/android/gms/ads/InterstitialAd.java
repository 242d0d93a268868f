// Stand-in for the ad service's interstitial, with no network: loadAd marks an ad loaded, show
// opens and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
  private AdListener listener = new AdListener() { };
  private boolean loaded;

  public InterstitialAd(Context context) {
  }

  public void setAdListener(AdListener adListener) {
    this.listener = adListener;
  }

  public void loadAd(AdRequest request) {
    // Synchronous in this stub; the real load is asynchronous.
    this.loaded = true;
    this.listener.onAdLoaded();
  }

  public boolean isLoaded() {
    return this.loaded;
  }

  public void show() {
    this.loaded = false;
    this.listener.onAdOpened();
    this.listener.onAdClosed();
  }
}
