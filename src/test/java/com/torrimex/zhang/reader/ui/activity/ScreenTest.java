/*
 * Runs every test against both ReadActivity and SearchReadActivity, which share their setup.
 * Before each test, the shared static AppSettings are reset, so a synthesizer, speech state or
 * counter left by an earlier test cannot leak in. The tests then drive the screen with touches,
 * clicks and main-looper time, and check its fields directly.
 */
package com.torrimex.zhang.reader.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;
import com.torrimex.zhang.ishareyouenjoy.AppSettings;
import com.torrimex.zhang.ishareyouenjoy.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreenTest {
  @ParameterizedRobolectricTestRunner.Parameters
  public static List<Object[]> screens() {
    return Arrays.asList(new Object[][] {{ReadActivity.class}, {SearchReadActivity.class}});
  }

  @ParameterizedRobolectricTestRunner.Parameter
  public Class<? extends SearchReadActivity> screen;
  private SearchReadActivity a;

  @Before
  public void open() {
    // A null synthesizer forces this screen to create its own engine, so the last TextToSpeech
    // instance belongs to this test.
    AppSettings.synthesizer = null;
    AppSettings.speechState = 2;
    AppSettings.adTickCounter = AppSettings.colorIndex = AppSettings.ttsVoiceMode = 0;
    AppSettings.ttsSpeed = 5;
    a = Robolectric.setupActivity(screen);
  }

  /**
   * Sends a down and an up at the same height 9 ms apart. Equal x values make a tap, and different
   * ones make a drag.
   */
  private void touch(long time, float fromX, float toX) {
    a.pageView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 9, 0));
    a.pageView.dispatchTouchEvent(MotionEvent.obtain(time, time + 9, MotionEvent.ACTION_UP, toX, 9, 0));
  }

  private void swipe(boolean next) {
    // A 280 px drag, to the left for the next page and to the right for the previous one.
    touch(0, next ? 300 : 20, next ? 20 : 300);
  }

  /**
   * Advancing the main looper clock runs delayed posts such as timer ticks and tap confirmations.
   */
  private void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  @Test
  public void swipesTurnPagesAcrossChapters() {
    swipe(true);
    assertEquals(a.chapterList.get(0) + " 2", a.titleView.getText().toString());
    // Swipes until chapter 1 opens on its first page. A swipe back must then land on chapter 0's
    // last page, which in this book is at least index 2.
    while (a.pageFactory.chapter == 0) {
      swipe(true);
    }
    assertEquals(0, a.pageFactory.index);
    swipe(false);
    assertEquals(0, a.pageFactory.chapter);
    assertTrue(a.pageFactory.index >= 2);
  }

  @Test
  public void tapsToggleMenuAndSwipeClosesIt() {
    // A lone tap is confirmed once the 400 ms idle passes the double-tap window, and it opens the
    // menu.
    touch(0, 99, 99);
    idle(400);
    assertEquals(View.VISIBLE, a.menu.getVisibility());
    // Two taps 100 ms apart form a double tap, after which the menu must be hidden.
    touch(1000, 99, 99);
    touch(1100, 99, 99);
    idle(400);
    assertEquals(View.GONE, a.menu.getVisibility());
    // A swipe while the menu is open must hide it.
    a.toggleMenu();
    swipe(true);
    assertEquals(View.GONE, a.menu.getVisibility());
  }

  @Test
  public void chapterRowOpensChapterAndIsMarked() {
    a.chapterView.performItemClick(null, 9, 9);
    swipe(true);
    // Chapter row 2 must open chapter 2 at its first page, even after an earlier row click and a
    // swipe.
    a.chapterView.performItemClick(null, 2, 2);
    assertEquals(2, a.pageFactory.chapter);
    assertEquals(0, a.pageFactory.index);
    a.toggleMenu();
    idle(0);
    // Row 2 must carry the highlight colour.
    assertEquals(0xFFFFD54F, ((ColorDrawable) a.chapterView.getChildAt(2).getBackground()).getColor());
  }

  @Test
  public void bookmarkShowsItsPageAgainAndEmptyRowToasts() {
    // Bookmarks page index 1, goes back, then opens the bookmark and expects index 1 with the menu
    // hidden. Row 1 holds no bookmark, so clicking it must show the expected toast.
    swipe(true);
    a.findViewById(R.id.add_bookmark).performClick();
    swipe(false);
    a.toggleMenu();
    ListView bookmarks = a.findViewById(R.id.bookmark_list);
    bookmarks.performItemClick(null, 0, 0);
    assertEquals(1, a.pageFactory.index);
    assertEquals(View.GONE, a.menu.getVisibility());
    bookmarks.performItemClick(null, 1, 1);
    assertEquals("书签无效", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void seekBarMovesOnlyAfterItsFirstCallback() {
    // With the flag reset, the first progress change must not move the page. The second change, 99
    // out of the maximum, must land on the chapter's last page, whose end is the chapter length.
    a.seekBarInitialized = false;
    a.seekBar.setProgress(100);
    assertEquals(0, a.pageFactory.index);
    a.seekBar.setProgress(99);
    assertEquals(a.presenter.texts.get(0).length(), a.pageFactory.getPage(true).end);
  }

  @Test
  public void backgroundButtonCyclesColours() {
    // Three clicks go through the other two colours and back to the first.
    for (int colour : new int[] {0xFFF5E6C4, 0xFFCCE8CF, 0xFFFFFFFF}) {
      a.findViewById(R.id.background).performClick();
      idle(0);
      assertEquals(colour, ((ColorDrawable) a.pageView.getBackground()).getColor());
    }
  }

  @Test
  public void adShowsAfterThresholdsAndFailedLoadIsRetried() {
    // After 41 seconds of ticks and one swipe, 41 ticks are counted. A second swipe resets the
    // ticks and counts one page. A failed load is reported, and after more time the new ad must be
    // loaded.
    idle(41000);
    swipe(true);
    assertEquals(41, a.ticksSinceAd);
    swipe(true);
    assertEquals(0, a.ticksSinceAd);
    assertEquals(1, a.pagesSinceAd);
    idle(151000);
    assertEquals(0, AppSettings.adTickCounter);
    a.interstitialAd = new InterstitialAd(a);
    new AdStatusListener(a).onAdFailedToLoad(3);
    idle(151000);
    assertTrue(a.interstitialAd.isLoaded());
  }

  @Test
  public void readAloudSpeaksPagesInTurnWithNewParamsOnlyOnModeChangeThenStops() {
    // Turning speech on must read the first two pages in order. A speed change alone must speak
    // again without extra parameters, and a voice-mode change must pass the network flag. Turning
    // speech off must stop the engine and set the state to stopped.
    List<String> pages = Arrays.asList(a.pageFactory.getPage(true).getContent(),
        a.pageFactory.getPage(false).getContent());
    View toggle = a.findViewById(R.id.speak);
    toggle.performClick();
    idle(2000);
    ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    assertEquals(pages, tts.getSpokenTextList());
    a.speechRestartPending = false;
    AppSettings.ttsSpeed = 7;
    idle(1000);
    assertEquals(3, tts.getSpokenTextList().size());
    assertTrue(ShadowTextToSpeech.getLastParams().isEmpty());
    a.speechRestartPending = false;
    AppSettings.ttsVoiceMode = 1;
    idle(1000);
    assertTrue(ShadowTextToSpeech.getLastParams().containsKey(TextToSpeech.Engine.KEY_FEATURE_NETWORK_SYNTHESIS));
    toggle.performClick();
    idle(1000);
    assertTrue(tts.isStopped());
    assertEquals(2, AppSettings.speechState);
  }
}
