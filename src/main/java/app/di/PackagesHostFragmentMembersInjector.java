/*
 * Injects four fields into a PackagesHostFragment from the component: the injector from
 * createInjector, then the analytics instance, the view model factory and the session provider's
 * value.
 */
package app.di;

import app.packages.ui.PackagesHostFragment;
import dagger.android.AndroidInjector;

public final class PackagesHostFragmentMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public PackagesHostFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    final PackagesHostFragment instance = (PackagesHostFragment) target;
    instance.androidInjector = component.createInjector();
    instance.firebaseAnalytics = component.firebaseAnalytics.get();
    instance.viewModelFactory = component.viewModelFactory.get();
    // The session provider's value is stored in dataSource, so that field must accept the
    // session's type.
    instance.dataSource = component.session.get();
  }
}
