/*
 * Fills InstallPackagesFragment from AppComponent with a child injector, analytics and the
 * view-model factory. It also stores the session manager instance in the fragment's navigator
 * field.
 */
package app.di;

import app.packages.ui.InstallPackagesFragment;

import dagger.android.AndroidInjector;

public final class InstallPackagesFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public InstallPackagesFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    InstallPackagesFragment target = (InstallPackagesFragment)instance;
    target.androidInjector = component.createInjector();
    target.firebaseAnalytics = component.firebaseAnalytics.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
    // Navigator is typed by the fragment, but the value comes from sessionManagerProvider.
    target.navigator = component.sessionManagerProvider.get();
    // Resolved but not stored on the fragment
    component.trackerProvider.get();
  }
}
