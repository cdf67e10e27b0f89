/*
 * Fills a DistributorsFilterFragment's injected fields from the AppComponent: a nested Android
 * injector, analytics and view model factory, read when inject runs, but no session.
 */
package app.di;

import com.ixvadex.cablevision.features.distributors.DistributorsFilterFragment;
import dagger.android.AndroidInjector;

public final class DistributorsFilterFragmentMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public DistributorsFilterFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    // Another target type throws ClassCastException here.
    final DistributorsFilterFragment instance = (DistributorsFilterFragment) target;
    instance.androidInjector = component.createInjector();
    instance.firebaseAnalytics = component.firebaseAnalytics.get();
    instance.viewModelFactory = component.viewModelFactory.get();
  }
}
