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
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // Positions at or beyond the chapter count are ignored.
        if (paramInt < this.activity.chapterList.size()) {
            this.activity.openChapter(false, paramInt);
            // Also stores the chosen position in the shared colorIndex setting.
            AppSettings.colorIndex = paramInt;
        }
    }
}
