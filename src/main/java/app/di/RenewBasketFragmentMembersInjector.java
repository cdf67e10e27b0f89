/*
 * Fills a RenewBasketFragment's injected fields from the AppComponent: the nested Android
 * injector, analytics and view model factory, read when inject runs; unlike AutoRenewalFragment,
 * no session.
 */
package app.di;

import app.renew.basket.RenewBasketFragment;
import dagger.android.AndroidInjector;

public final class RenewBasketFragmentMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public RenewBasketFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    // Another target type throws ClassCastException here.
    final RenewBasketFragment instance = (RenewBasketFragment) target;
    instance.androidInjector = component.createInjector();
    instance.firebaseAnalytics = component.firebaseAnalytics.get();
    instance.viewModelFactory = component.viewModelFactory.get();
  }
}
