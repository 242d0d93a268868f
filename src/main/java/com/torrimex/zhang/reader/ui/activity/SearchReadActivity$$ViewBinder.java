/*
 * Binds SearchReadActivity's back and background views to click listeners created with this binder
 * and the target. unbind does nothing, so the listeners stay attached for as long as the views
 * live.
 */
package com.torrimex.zhang.reader.ui.activity;

import android.view.View;

import com.torrimex.zhang.ishareyouenjoy.R;

import butterknife.ButterKnife;

public class SearchReadActivity$$ViewBinder<T extends SearchReadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    finder.<View>findRequiredView(source, R.id.back, "method 'onClickBack'")
        .setOnClickListener(new SearchReadBackClickListener(this, target));
    finder.<View>findRequiredView(source, R.id.background, "method 'changeBackground'")
        .setOnClickListener(new ChangeBackgroundListener(this, target));
  }

  @Override
  public void unbind(T target) {
  }
}
