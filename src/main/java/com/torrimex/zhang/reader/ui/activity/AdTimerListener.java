/*
 * Runs SearchReadActivity's interstitial ad schedule and keeps text-to-speech in step with the
 * reader, driven by page-turn and timer callbacks. Both callbacks show the ad when their
 * thresholds are met and the ad is loaded, and then reset the page, tick and shared AppSettings
 * tick counters together. If the ad failed to load (adLoadState 2), they request it again instead.
 * Every tick also checks AppSettings.speechState and restarts speech, re-speaks a changed page,
 * applies changed voice settings or stops speech.
 */
package com.torrimex.zhang.reader.ui.activity;

import com.google.android.gms.ads.AdRequest;
import com.torrimex.zhang.ishareyouenjoy.AppSettings;
import com.torrimex.zhang.reader.view.page.ReadTimerListener;

import android.util.Log;

class AdTimerListener implements ReadTimerListener {
  final SearchReadActivity activity;

  AdTimerListener(SearchReadActivity this_activity) {
    this.activity = this_activity;
  }

  @Override
  public void onPageChanged(int paramInt) {
    // A page turn shows an ad only after more than 40 ticks and at least one earlier turn; for
    // example, 41 ticks and 1 page qualifies, but 40 ticks does not.
    if ((this.activity.ticksSinceAd > 40) && (this.activity.pagesSinceAd >= 1)) {
      if (this.activity.interstitialAd.isLoaded()) {
        this.activity.interstitialAd.show();
        this.activity.pagesSinceAd = 0;
        this.activity.ticksSinceAd = 0;
        AppSettings.adTickCounter = 0;
      }
      else if (this.activity.adLoadState == 2) {
        this.activity.adLoadState = 0;
        this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
      }
    }
    // The count goes up after the check, so the turn that shows an ad leaves pagesSinceAd at 1
    // rather than 0.
    this.activity.pagesSinceAd++;
    this.activity.handlePageChange();
  }

  @Override
  public void onTimerTick(int paramInt1, int paramInt2) {
    this.activity.ticksSinceAd++;
    AppSettings.adTickCounter += 1;
    // AppSettings.adTickCounter is static and is also counted by ReadAdTimerListener, so ticks
    // from either screen can trigger the ad here even when this activity's own count is low.
    if ((this.activity.ticksSinceAd > 150) || (AppSettings.adTickCounter > 150)) {
      if (this.activity.interstitialAd.isLoaded()) {
        this.activity.interstitialAd.show();
        this.activity.pagesSinceAd = 0;
        this.activity.ticksSinceAd = 0;
        AppSettings.adTickCounter = 0;
      }
      else if (this.activity.adLoadState == 2) {
        this.activity.adLoadState = 0;
        this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
      }
    }
    // Speech state: 0 = speaking, 2 = stopped, anything else = stop requested
    if (AppSettings.speechState != 2) {
      if (AppSettings.speechState == 0) {
        // A pending restart is handled before any settings comparison and clears itself, so it
        // runs once.
        if (this.activity.speechRestartPending) {
          this.activity.speechRestartPending = false;
          this.activity.startSpeaking();
        }
        else if ((this.activity.currentTtsSpeaker == AppSettings.ttsSpeaker)
                && (this.activity.currentTtsVoiceMode == AppSettings.ttsVoiceMode)
                && (this.activity.currentTtsSpeed == AppSettings.ttsSpeed)
                && (this.activity.currentTextSize == AppSettings.textSize)) {
          // When no setting has changed, speech moves on only if the current page text differs
          // from spokenText, for example after a page turn.
          String str = this.activity.pageFactory.getPage(true).getContent();
          if (!this.activity.spokenText.equals(str)) {
            this.activity.stopSpeaking();
            this.activity.speak(str);
          }
        }
        else {
          // The synthesizer parameters are rebuilt only when the speaker or voice mode changes; a
          // change in speed or text size alone just records the new values and restarts speech.
          if ((this.activity.currentTtsSpeaker != AppSettings.ttsSpeaker) || (this.activity.currentTtsVoiceMode != AppSettings.ttsVoiceMode))
          {
            Log.v("离线语音：","切换离线语音");

            this.activity.stopSpeaking();

            AppSettings.synthesizer.setParams(this.activity.getSpeechParams());
            this.activity.currentTtsSpeaker = AppSettings.ttsSpeaker;
            this.activity.currentTtsVoiceMode = AppSettings.ttsVoiceMode;
          }
          this.activity.currentTtsSpeed = AppSettings.ttsSpeed;
          this.activity.currentTextSize = AppSettings.textSize;
          this.activity.startSpeaking();
        }
      }
      else {
        // Any state other than 0 or 2 stops speech and sets the state to 2, so later ticks skip
        // this block.
        this.activity.stopSpeaking();
        AppSettings.speechState = 2;
      }
    }
  }
}
