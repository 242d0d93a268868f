/*
 * Main reading screen: it reuses all of SearchReadActivity's setup, then replaces the timer and
 * chapter-click listeners and shows the search button, which opens a SearchReadActivity.
 */
package com.torrimex.zhang.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torrimex.zhang.ishareyouenjoy.R;

public class ReadActivity extends SearchReadActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This assignment follows super.onCreate, so it replaces the AdTimerListener that the parent
    // installed.
    pageView.timerListener = new ReadAdTimerListener(this);
    chapterView.setOnItemClickListener(new ReadChapterItemClickListener(this));
    findViewById(R.id.search).setVisibility(View.VISIBLE);
  }

  void onClickSearch() {
    startActivity(new Intent(this, SearchReadActivity.class));
  }
}
