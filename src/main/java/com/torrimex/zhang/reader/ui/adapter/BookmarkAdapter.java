/*
 * List adapter holding bookmarks, one per row, each labelled by its toString.
 */
package com.torrimex.zhang.reader.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.torrimex.zhang.reader.data.model.Bookmark;

public class BookmarkAdapter extends ArrayAdapter<Bookmark> {
  public BookmarkAdapter(Context context) {
    super(context, android.R.layout.simple_list_item_1);
  }

  public Bookmark getBookmark(int position) {
    // Positions at or past the count give null instead of throwing. For example, with one
    // bookmark, position 1 gives null.
    return position < getCount() ? getItem(position) : null;
  }
}
