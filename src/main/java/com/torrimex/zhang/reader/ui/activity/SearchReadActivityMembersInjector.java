package com.torrimex.zhang.reader.ui.activity;

import com.torrimex.zhang.reader.ui.presenter.SearchReadPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchReadActivityMembersInjector implements MembersInjector<SearchReadActivity> {
  private final MembersInjector injector;
  private final Provider provider;

  public SearchReadActivityMembersInjector(MembersInjector paramMembersInjector,
          Provider paramProvider) {
    // Asserts only run when enabled; otherwise null arguments are accepted here and fail later.
    assert paramMembersInjector != null;
    this.injector = paramMembersInjector;
    assert paramProvider != null;
    this.provider = paramProvider;
  }

  public static MembersInjector create(MembersInjector paramMembersInjector, Provider paramProvider) {
    return new SearchReadActivityMembersInjector(paramMembersInjector, paramProvider);
  }

  @Override
  public void injectMembers(SearchReadActivity paramSearchReadActivity) {
    // Injection into null is rejected explicitly rather than failing inside the delegate.
    if (paramSearchReadActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, then the presenter from the provider.
    this.injector.injectMembers(paramSearchReadActivity);
    paramSearchReadActivity.presenter = ((SearchReadPresenter)this.provider.get());
  }
}
