/*
 * Click handler that calls ReadActivity.onClickSearch; the DebouncingOnClickListener base ignores
 * rapid repeat clicks before doClick runs.
 */
package com.torrimex.zhang.reader.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReadSearchClickListener extends DebouncingOnClickListener {
  final ReadActivity$$ViewBinder binder;
  final ReadActivity activity;

  ReadSearchClickListener(ReadActivity$$ViewBinder this_binder, ReadActivity this_activity) {
    this.binder = this_binder;
    this.activity = this_activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClickSearch();
  }
}
