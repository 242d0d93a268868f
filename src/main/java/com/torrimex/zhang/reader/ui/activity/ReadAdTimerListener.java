/*
 * Runs ReadActivity's interstitial ad schedule and text-to-speech upkeep from the reader's
 * page-turn and timer callbacks. An ad is shown once the tick or page thresholds are met and it is
 * loaded, and then all three counters reset together. A failed load (adLoadState 2) is requested
 * again instead. Every tick also reads AppSettings.speechState and restarts speech, re-speaks a
 * changed page, applies changed voice settings or stops speech.
 */
package com.torrimex.zhang.reader.ui.activity;

import com.google.android.gms.ads.AdRequest;
import com.torrimex.zhang.ishareyouenjoy.AppSettings;
import com.torrimex.zhang.reader.view.page.ReadTimerListener;

class ReadAdTimerListener implements ReadTimerListener {
    final ReadActivity activity;

    ReadAdTimerListener(ReadActivity this_activity) {
        this.activity = this_activity;
    }

    @Override
    public void onPageChanged(int paramInt) {
        // The ad needs more than 40 ticks and at least one page turn since the last ad; with
        // ticksSinceAd at 40, no turn shows it.
        if ((this.activity.ticksSinceAd > 40) && (this.activity.pagesSinceAd >= 1)) {
            if (this.activity.interstitialAd.isLoaded()) {
                this.activity.interstitialAd.show();
                this.activity.pagesSinceAd = 0;
                this.activity.ticksSinceAd = 0;
                AppSettings.adTickCounter = 0;
            } else if (this.activity.adLoadState == 2) {
                // Setting the state to 0 before loadAd stops later callbacks from sending the
                // request again until the state is 2 once more.
                this.activity.adLoadState = 0;
                this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }
        // The count goes up after the check, so straight after a page-turn ad it is 1, and the
        // next turn only waits on the 40-tick rule.
        this.activity.pagesSinceAd++;
        this.activity.handlePageChange();
    }

    @Override
    public void onTimerTick(int paramInt1, int paramInt2) {
        this.activity.ticksSinceAd++;
        AppSettings.adTickCounter += 1;
        // adTickCounter is static and is also counted by AdTimerListener, so ticks add up across
        // screens; for example, 100 ticks in one and 51 in the other pass 150.
        if ((this.activity.ticksSinceAd > 150) || (AppSettings.adTickCounter > 150)) {
            if (this.activity.interstitialAd.isLoaded()) {
                this.activity.interstitialAd.show();
                this.activity.pagesSinceAd = 0;
                this.activity.ticksSinceAd = 0;
                AppSettings.adTickCounter = 0;
            } else if (this.activity.adLoadState == 2) {
                this.activity.adLoadState = 0;
                this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }
        // Speech state: 0 = speaking, 2 = stopped, anything else = stop requested
        if (AppSettings.speechState != 2) {
            if (AppSettings.speechState == 0) {
                if (this.activity.speechRestartPending) {
                    this.activity.speechRestartPending = false;
                    this.activity.startSpeaking();
                } else if ((this.activity.currentTtsSpeaker == AppSettings.ttsSpeaker)
                        && (this.activity.currentTtsVoiceMode == AppSettings.ttsVoiceMode)
                        && (this.activity.currentTtsSpeed == AppSettings.ttsSpeed)
                        && (this.activity.currentTextSize == AppSettings.textSize)) {
                    // When the settings still match, the current page content is compared with
                    // spokenText, and speech restarts only on different text.
                    String str = this.activity.pageFactory.getPage(true).getContent();
                    if (!this.activity.spokenText.equals(str)) {
                        this.activity.stopSpeaking();
                        this.activity.speak(str);
                    }
                } else {
                    // The synthesizer parameters are rebuilt only for a speaker or voice-mode
                    // change; a change in speed or text size alone skips this step.
                    if ((this.activity.currentTtsSpeaker != AppSettings.ttsSpeaker) || (this.activity.currentTtsVoiceMode != AppSettings.ttsVoiceMode)) {
                        AppSettings.synthesizer.setParams(this.activity.getSpeechParams());
                        this.activity.currentTtsSpeaker = AppSettings.ttsSpeaker;
                        this.activity.currentTtsVoiceMode = AppSettings.ttsVoiceMode;
                    }
                    this.activity.currentTtsSpeed = AppSettings.ttsSpeed;
                    this.activity.currentTextSize = AppSettings.textSize;
                    // Stopping first makes any settings change restart speech with the newly
                    // recorded values.
                    this.activity.stopSpeaking();
                    this.activity.startSpeaking();
                }
            } else {
                // Any state other than 0 or 2 stops speech and stores 2, so later ticks leave
                // speech alone.
                this.activity.stopSpeaking();
                AppSettings.speechState = 2;
            }
        }
    }
}
