/*
 * Fills an AutoRenewalFragment's injected fields from the given AppComponent: a nested Android
 * injector plus analytics, session and view model factory, each read when inject runs.
 */
package app.di;

import app.renew.basket.AutoRenewalFragment;
import dagger.android.AndroidInjector;

public final class AutoRenewalFragmentMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public AutoRenewalFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    // Any other target type fails here with ClassCastException.
    final AutoRenewalFragment instance = (AutoRenewalFragment) target;
    instance.androidInjector = component.createInjector();
    instance.firebaseAnalytics = component.firebaseAnalytics.get();
    instance.session = component.session.get();
    instance.viewModelFactory = component.viewModelFactory.get();
  }
}
