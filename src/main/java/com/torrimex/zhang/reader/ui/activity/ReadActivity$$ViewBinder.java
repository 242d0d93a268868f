/*
 * Binds ReadActivity by first running every SearchReadActivity binding and then wiring the
 * required search view to a click listener built from this binder and the target.
 */
package com.torrimex.zhang.reader.ui.activity;

import android.view.View;

import com.torrimex.zhang.ishareyouenjoy.R;

import butterknife.ButterKnife;

public class ReadActivity$$ViewBinder<T extends ReadActivity> extends SearchReadActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    // The description string names the target method and appears in the error raised if the view
    // is missing.
    finder.<View>findRequiredView(source, R.id.search, "method 'onClickSearch'")
        .setOnClickListener(new ReadSearchClickListener(this, target));
  }
}
