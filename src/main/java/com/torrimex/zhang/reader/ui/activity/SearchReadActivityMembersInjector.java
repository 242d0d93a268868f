/*
 * Dagger members injector for SearchReadActivity. It runs the supertype injector first and then
 * sets the activity's presenter field from the presenter provider. The static create method builds
 * it from the same two arguments.
 */
package com.torrimex.zhang.reader.ui.activity;

import com.torrimex.zhang.reader.ui.presenter.SearchReadPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchReadActivityMembersInjector implements MembersInjector<SearchReadActivity> {
  private final MembersInjector<? super SearchReadActivity> injector;
  private final Provider<SearchReadPresenter> provider;

  public SearchReadActivityMembersInjector(MembersInjector<? super SearchReadActivity> supertypeInjector,
          Provider<SearchReadPresenter> presenterProvider) {
    // These asserts check only when JVM assertions are enabled; otherwise a null argument is
    // stored and fails later in injectMembers.
    assert supertypeInjector != null;
    this.injector = supertypeInjector;
    assert presenterProvider != null;
    this.provider = presenterProvider;
  }

  public static MembersInjector<SearchReadActivity> create(
          MembersInjector<? super SearchReadActivity> supertypeInjector,
          Provider<SearchReadPresenter> presenterProvider) {
    return new SearchReadActivityMembersInjector(supertypeInjector, presenterProvider);
  }

  @Override
  public void injectMembers(SearchReadActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, so presenter is the last field set.
    this.injector.injectMembers(instance);
    instance.presenter = this.provider.get();
  }
}
