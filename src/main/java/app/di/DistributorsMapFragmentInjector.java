/*
 * Fills DistributorsMapFragment from AppComponent with a child dispatching injector, analytics and
 * the view-model factory, using whatever the component's providers return.
 */
package app.di;

import dagger.android.AndroidInjector;
import distributors.DistributorsMapFragment;

public final class DistributorsMapFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public DistributorsMapFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    DistributorsMapFragment target = (DistributorsMapFragment)instance;
    target.androidInjector = component.createInjector();
    target.firebaseAnalytics = component.firebaseAnalytics.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
