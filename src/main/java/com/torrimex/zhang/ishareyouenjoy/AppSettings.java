package com.torrimex.zhang.ishareyouenjoy;

/**
 * Settings shared by the reading screens.
 */
public class AppSettings {
  public static int textSize = 24;
  public static int colorIndex;
  public static int adTickCounter;
  /** 0 speak, 1 stop requested, 2 stopped. */
  public static int speechState = 2;
  public static int ttsSpeaker;
  public static int ttsVoiceMode;
  /**
   * Divided by 5 into the speech rate, so 5 means normal speed.
   */
  public static int ttsSpeed = 5;
  public static SpeechSynthesizer synthesizer;
}
