/*
 * Fills DistributorsListFragment from the shared AppComponent with a fresh child injector, the
 * analytics instance and the view-model factory, in that order.
 */
package app.di;

import dagger.android.AndroidInjector;
import distributors.DistributorsListFragment;

public final class DistributorsListFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public DistributorsListFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    DistributorsListFragment target = (DistributorsListFragment)instance;
    target.androidInjector = component.createInjector();
    target.firebaseAnalytics = component.firebaseAnalytics.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
