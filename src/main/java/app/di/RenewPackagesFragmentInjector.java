/*
 * Fills RenewPackagesFragment from AppComponent with a child injector, analytics, the view-model
 * factory and the session manager.
 */
package app.di;

import com.ixvadex.cablevision.features.renew.RenewPackagesFragment;

import dagger.android.AndroidInjector;

public final class RenewPackagesFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public RenewPackagesFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // The unchecked cast fails with ClassCastException for any other instance type.
    RenewPackagesFragment target = (RenewPackagesFragment)instance;
    target.androidInjector = component.createInjector();
    target.firebaseAnalytics = component.firebaseAnalytics.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
    target.session = component.sessionManagerProvider.get();
  }
}
