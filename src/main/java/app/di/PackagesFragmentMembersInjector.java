/*
 * Injects four fields into a PackagesFragment from the component, in this order: the injector from
 * createInjector, then the analytics instance, the view model factory and the session provider's
 * value.
 */
package app.di;

import com.ixvadex.cablevision.features.packages.PackagesFragment;
import dagger.android.AndroidInjector;

public final class PackagesFragmentMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public PackagesFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    final PackagesFragment instance = (PackagesFragment) target;
    instance.androidInjector = component.createInjector();
    instance.firebaseAnalytics = component.firebaseAnalytics.get();
    instance.viewModelFactory = component.viewModelFactory.get();
    // The session provider's value is stored in the fragment's adapter field, so that field must
    // accept the session's type.
    instance.adapter = component.session.get();
  }
}
