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
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    // The adapter may return null for a position with no bookmark; that case shows an
    // invalid-bookmark toast.
    Bookmark localBookmark = (Bookmark)this.activity.bookmarkAdapter.getBookmark(paramInt);
    if (localBookmark != null) {
      // Position array order is chapter, offset, length, as jumpToPosition reads it.
      int[] arrayOfInt = new int[3];
      arrayOfInt[0] = localBookmark.chapter;
      arrayOfInt[1] = localBookmark.offset;
      arrayOfInt[2] = localBookmark.length;
      this.activity.pageFactory.jumpToPosition(arrayOfInt);
      // Closes the menu after jumping so the page is visible.
      this.activity.toggleMenu();
      return;
    }
    ToastUtils.show("书签无效");
  }
}
