/*
 * Fills PackagesCalculatorFragment from the shared AppComponent with a fresh child injector, the
 * analytics instance and the view-model factory.
 */
package app.di;

import app.packages.ui.PackagesCalculatorFragment;

import dagger.android.AndroidInjector;

public final class PackagesCalculatorFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public PackagesCalculatorFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    PackagesCalculatorFragment target = (PackagesCalculatorFragment)instance;
    target.androidInjector = component.createInjector();
    target.firebaseAnalytics = component.firebaseAnalytics.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
