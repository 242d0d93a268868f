/*
 * Click handler that calls SearchReadActivity.changeBackground; Butter Knife's
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package com.torrimex.zhang.reader.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeBackgroundListener extends DebouncingOnClickListener {
  final SearchReadActivity$$ViewBinder binder;
  final SearchReadActivity activity;

  ChangeBackgroundListener(SearchReadActivity$$ViewBinder this_binder,
    SearchReadActivity this_activity) {
    this.binder = this_binder;
    this.activity = this_activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.changeBackground();
  }
}
