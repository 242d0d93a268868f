/*
 * Reading screen that ties the book loader, the pager and the shared static settings together.
 * onCreate looks up the views and gets a presenter through the members injector. It builds a
 * PageFactory over the presenter's chapter texts and gives it to the PageView along with gesture
 * and timer listeners. Then it wires the chapter, bookmark, seek bar, add-bookmark and speech
 * controls and starts loading an interstitial ad. The synthesizer lives in AppSettings and is
 * shared by every screen, and onResume points its page-done hook at the resumed screen. Fields are
 * package-private and the tests read and write them directly.
 */
package com.torrimex.zhang.reader.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torrimex.zhang.ishareyouenjoy.AppSettings;
import com.torrimex.zhang.ishareyouenjoy.R;
import com.torrimex.zhang.ishareyouenjoy.SpeechSynthesizer;
import com.torrimex.zhang.reader.data.model.Bookmark;
import com.torrimex.zhang.reader.ui.adapter.BookmarkAdapter;
import com.torrimex.zhang.reader.ui.presenter.SearchReadPresenter;
import com.torrimex.zhang.reader.utils.ToastUtils;
import com.torrimex.zhang.reader.view.page.PageFactory;
import com.torrimex.zhang.reader.view.page.PageView;
import com.xw.repo.BubbleSeekBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import dagger.internal.MembersInjectors;

public class SearchReadActivity extends Activity {
  /**
   * changeBackground steps through these in order. background starts at 0, so the first click
   * shows the second entry.
   */
  private static final int[] BACKGROUNDS = {0xFFFFFFFF, 0xFFF5E6C4, 0xFFCCE8CF};

  SearchReadPresenter presenter;
  PageView pageView;
  View menu;
  TextView titleView;
  BubbleSeekBar seekBar;
  ListView chapterView;
  List<String> chapterList;
  BookmarkAdapter bookmarkAdapter;
  PageFactory pageFactory;
  boolean seekBarInitialized;
  int background;

  InterstitialAd interstitialAd;
  int adLoadState;
  int ticksSinceAd;
  int pagesSinceAd;

  /**
   * Set on the UI thread to whether the page could turn when speech finished a page. It is false
   * at the last page of the book.
   */
  boolean speechRestartPending;
  /**
   * Holds the text last given to the synthesizer. It is emptied when speech stops.
   */
  String spokenText = "";
  /**
   * These copies of the settings are taken when the screen object is constructed, before onCreate
   * runs.
   */
  int currentTtsSpeaker = AppSettings.ttsSpeaker;
  int currentTtsVoiceMode = AppSettings.ttsVoiceMode;
  int currentTtsSpeed = AppSettings.ttsSpeed;
  int currentTextSize = AppSettings.textSize;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_read);
    // Must follow setContentView, because the binder looks up the back and background views (and
    // search, for ReadActivity) in the inflated layout.
    ButterKnife.bind(this);
    pageView = findViewById(R.id.page_view);
    menu = findViewById(R.id.menu);
    titleView = findViewById(R.id.title);
    seekBar = findViewById(R.id.seek_bar);
    chapterView = findViewById(R.id.chapter_list);
    ListView bookmarkView = findViewById(R.id.bookmark_list);
    // Sets the presenter field. The provider builds a SearchReadPresenter, which reads the whole
    // book right here, and it must run before presenter.titles and presenter.texts are read below.
    SearchReadActivityMembersInjector.create(MembersInjectors.noOp(),
        () -> new SearchReadPresenter(this)).injectMembers(this);
    // ToastUtils has no context of its own, so this must be set before any toast is shown.
    ToastUtils.context = getApplicationContext();
    // Only the first screen creates the synthesizer, so later screens reuse the same engine. The
    // application context keeps the engine from holding on to this activity.
    if (AppSettings.synthesizer == null) {
      AppSettings.synthesizer = new SpeechSynthesizer(getApplicationContext());
    }
    chapterList = presenter.titles;
    // The constructor opens chapter 0 at once, while the view still has no size. That pass pages
    // at one character per line and one line per page, until onSizeChanged calls setSize and the
    // chapter is paged again.
    pageFactory = new PageFactory(pageView, presenter.texts);
    pageView.factory = pageFactory;
    pageView.callback = new SearchReadGestureListener(this);
    pageView.timerListener = new AdTimerListener(this);
    // The adapter uses chapterList directly, with one row per chapter title.
    chapterView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, chapterList) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // Only the row at AppSettings.colorIndex gets the amber highlight. Every other row is
        // reset to transparent, which matters because rows are recycled.
        row.setBackgroundColor(position == AppSettings.colorIndex ? 0xFFFFD54F : 0);
        return row;
      }
    });
    chapterView.setOnItemClickListener(new ChapterItemClickListener(this));
    bookmarkView.setAdapter(bookmarkAdapter = new BookmarkAdapter(this));
    bookmarkView.setOnItemClickListener(new BookmarkItemClickListener(this));
    seekBar.setOnProgressChangedListener(new BubbleSeekBarListener(this));
    // Records the page on screen as chapter, start and length. For example, a page spanning
    // characters 120 to 300 gives offset 120 and length 180. The label is whatever the title view
    // shows at that moment.
    findViewById(R.id.add_bookmark).setOnClickListener(v -> {
      PageFactory.Page page = pageFactory.getPage(true);
      bookmarkAdapter.add(new Bookmark(pageFactory.chapter, page.start, page.end - page.start,
          titleView.getText().toString()));
    });
    // Toggles speechState: stopped (2) or stop-requested (1) becomes speak (0), and speak becomes
    // stop-requested.
    findViewById(R.id.speak).setOnClickListener(
        v -> AppSettings.speechState = AppSettings.speechState == 0 ? 1 : 0);
    // Loading starts at creation, so an ad can already be ready when a threshold is reached.
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdListener(new AdStatusListener(this));
    interstitialAd.loadAd(new AdRequest.Builder().build());
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Speech that reaches the end of a page turns the page and reads on.
    AppSettings.synthesizer.onPageDone = () -> runOnUiThread(() -> speechRestartPending = pageView.turn(true));
    // Ticks run only while the screen is in the foreground, and onPause stops them.
    pageView.setTicking(true);
  }

  @Override
  protected void onPause() {
    super.onPause();
    pageView.setTicking(false);
  }

  void handlePageChange() {
    // Shows the chapter title followed by the 1-based page number. For example, chapter "A" at
    // index 1 shows "A 2".
    titleView.setText(chapterList.get(pageFactory.chapter) + " " + (pageFactory.index + 1));
  }

  void toggleMenu() {
    // Refreshes the title so the menu never shows a stale page number.
    handlePageChange();
    menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
  }

  void handleClickAway() {
    menu.setVisibility(View.GONE);
  }

  void changeBackground() {
    // The index wraps after the last colour: with three colours, 2 becomes 0.
    background = (background + 1) % BACKGROUNDS.length;
    pageView.setBackgroundColor(BACKGROUNDS[background]);
  }

  void onClickBack() {
    finish();
  }

  void startSpeaking() {
    // Reads the page currently on screen.
    speak(pageFactory.getPage(true).getContent());
  }

  void speak(String text) {
    spokenText = text;
    AppSettings.synthesizer.speak(text);
  }

  void stopSpeaking() {
    spokenText = "";
    AppSettings.synthesizer.stop();
  }

  /**
   * The keys match the ones SpeechSynthesizer.setParams reads, and the values are boxed.
   */
  Map<String, Integer> getSpeechParams() {
    Map<String, Integer> params = new HashMap<>();
    params.put("speaker", AppSettings.ttsSpeaker);
    params.put("voiceMode", AppSettings.ttsVoiceMode);
    return params;
  }

  void seekTo(float progress) {
    int length = presenter.texts.get(pageFactory.chapter).length();
    // The progress fraction times the chapter length gives a character offset. For example,
    // progress 50 of max 100 in a chapter of 2,000 characters gives offset 1,000, and
    // jumpToPosition then lands on the page holding that character. The third entry is not read.
    pageFactory.jumpToPosition(new int[] {pageFactory.chapter, (int) (progress / seekBar.getMax() * length), 0});
    handlePageChange();
  }

  /**
   * With atEnd true, the chapter opens on its last page. invalidateViews makes the chapter rows
   * rebind, so the highlight follows AppSettings.colorIndex.
   */
  void openChapter(boolean atEnd, int chapter) {
    pageFactory.open(chapter, atEnd);
    chapterView.invalidateViews();
    handlePageChange();
  }
}
