/*
 * Opens the tapped chapter in ReadActivity and records the position in AppSettings.colorIndex.
 */
package com.torrimex.zhang.reader.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.torrimex.zhang.ishareyouenjoy.AppSettings;

class ReadChapterItemClickListener implements AdapterView.OnItemClickListener {
    final ReadActivity activity;

    ReadChapterItemClickListener(ReadActivity this_activity) {
        this.activity = this_activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps at or past the chapter list size do nothing, and colorIndex keeps its previous
        // value.
        if (position < this.activity.chapterList.size()) {
            this.activity.openChapter(false, position);
            AppSettings.colorIndex = position;
        }
    }
}
