/*
 * Wraps the platform TextToSpeech engine so one page of text at a time is read aloud. setParams
 * turns the speaker setting into a pitch and the voice mode into an engine feature flag kept in a
 * Bundle. speak applies AppSettings.ttsSpeed as the rate and passes that Bundle along. The class
 * is its own progress listener, so when an utterance ends, onDone hands control to whatever
 * onPageDone runnable the screen has set.
 */
package com.torrimex.zhang.ishareyouenjoy;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Map;

/**
 * Reads pages aloud with the system text-to-speech engine.
 */
public class SpeechSynthesizer extends UtteranceProgressListener {
  private final TextToSpeech tts;
  private Bundle params = new Bundle();
  public Runnable onPageDone;

  public SpeechSynthesizer(Context context) {
    tts = new TextToSpeech(context, null);
    tts.setOnUtteranceProgressListener(this);
  }

  /** "speaker" sets the pitch, "voiceMode" an offline (0) or network (1) voice. */
  public void setParams(Map<String, Integer> map) {
    // Speaker 0 gives the normal pitch 1.0, and each step adds 0.25, so speaker 2 gives 1.5.
    tts.setPitch(1 + map.get("speaker") / 4f);
    params = new Bundle();
    params.putString(map.get("voiceMode") == 0 ? TextToSpeech.Engine.KEY_FEATURE_EMBEDDED_SYNTHESIS
        : TextToSpeech.Engine.KEY_FEATURE_NETWORK_SYNTHESIS, "true");
  }

  public void speak(String text) {
    // Speed 5 maps to the normal rate 1.0, and speed 7 gives 1.4. The rate is read on every call,
    // so a new speed takes effect on the next page.
    tts.setSpeechRate(AppSettings.ttsSpeed / 5f);
    // QUEUE_FLUSH drops any page still being read. Every utterance shares the id "page".
    tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, "page");
  }

  public void stop() {
    tts.stop();
  }

  @Override
  public void onStart(String utteranceId) {
  }

  @Override
  public void onDone(String utteranceId) {
    // onPageDone must be set before the first utterance ends.
    onPageDone.run();
  }

  @Override
  public void onError(String utteranceId) {
  }
}
