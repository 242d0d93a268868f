/*
 * Opens the tapped chapter in SearchReadActivity and stores the tapped position in
 * AppSettings.colorIndex.
 */
package com.torrimex.zhang.reader.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.torrimex.zhang.ishareyouenjoy.AppSettings;

class ChapterItemClickListener implements AdapterView.OnItemClickListener {
  final SearchReadActivity activity;

  ChapterItemClickListener(SearchReadActivity this_activity) {
    this.activity = this_activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // A position at or beyond the chapter list size is ignored, so no chapter opens and colorIndex
    // keeps its old value.
    if (position < this.activity.chapterList.size()) {
      this.activity.openChapter(false, position);
      AppSettings.colorIndex = position;
    }
  }
}
