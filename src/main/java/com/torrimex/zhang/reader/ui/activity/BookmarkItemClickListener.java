/*
 * Moves the reader to the tapped bookmark's saved chapter, offset and length and then toggles the
 * menu. If the adapter has no bookmark at that position, it shows a toast instead.
 */
package com.torrimex.zhang.reader.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.torrimex.zhang.reader.data.model.Bookmark;
import com.torrimex.zhang.reader.utils.ToastUtils;

class BookmarkItemClickListener implements AdapterView.OnItemClickListener {
  final SearchReadActivity activity;

  BookmarkItemClickListener(SearchReadActivity this_activity) {
    this.activity = this_activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Bookmark bookmark = this.activity.bookmarkAdapter.getBookmark(position);
    if (bookmark != null) {
      // The position array is ordered chapter, offset, length.
      this.activity.pageFactory.jumpToPosition(
          new int[] {bookmark.chapter, bookmark.offset, bookmark.length});
      this.activity.toggleMenu();
      return;
    }
    ToastUtils.show("书签无效");
  }
}
