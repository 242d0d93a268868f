/*
 * Robolectric tests of moving between screens. The splash must start the reader exactly once,
 * whether tapped or left to time out. The reader's search button must start the search screen, and
 * the search screen's back button must finish it.
 */
package com.torrimex.zhang.reader.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torrimex.zhang.ishareyouenjoy.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
  /** The README's start command. */
  @Test
  public void splashStartsReaderOnceByTapOrDelay() {
    // Runs once with a tap before the delay and once with no early tap.
    for (boolean tapFirst : new boolean[] {true, false}) {
      SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
      View screen = splash.findViewById(R.id.splash);
      if (tapFirst) {
        screen.performClick();
      }
      // Idling three seconds lets the two-second delayed start run. The tap after it must not
      // start another reader.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      screen.performClick();
      Intent started = shadowOf(splash).getNextStartedActivity();
      // Exactly one started activity may have been queued.
      assertNull(shadowOf(splash).getNextStartedActivity());
      assertEquals(ReadActivity.class.getName(), started.getComponent().getClassName());
      // Building the reader from the started intent checks that it can start. The print shows the
      // loaded chapter titles and the first page.
      ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, started).setup().get();
      System.out.println(reader.chapterList + "\n" + reader.pageFactory.getPage(true).getContent());
    }
  }

  @Test
  public void searchOpensSearchScreenAndBackClosesIt() {
    ReadActivity read = Robolectric.setupActivity(ReadActivity.class);
    read.findViewById(R.id.search).performClick();
    assertEquals(SearchReadActivity.class.getName(),
        shadowOf(read).getNextStartedActivity().getComponent().getClassName());
    // Robolectric records the started intent without launching it, so a separate search screen is
    // built here.
    SearchReadActivity search = Robolectric.setupActivity(SearchReadActivity.class);
    search.findViewById(R.id.back).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(search.isFinishing());
  }
}
