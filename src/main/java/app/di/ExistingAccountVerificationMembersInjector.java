/*
 * Injects three fields into an ExistingAccountVerificationFragment: the injector from
 * createInjector, then the analytics instance and the view model factory from the component's
 * providers.
 */
package app.di;

import com.ixvadex.cablevision.features.home.ExistingAccountVerificationFragment;
import dagger.android.AndroidInjector;

public final class ExistingAccountVerificationMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public ExistingAccountVerificationMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    // A target of any other type throws ClassCastException here, before any field is set.
    final ExistingAccountVerificationFragment instance = (ExistingAccountVerificationFragment) target;
    instance.androidInjector = component.createInjector();
    instance.firebaseAnalytics = component.firebaseAnalytics.get();
    instance.viewModelFactory = component.viewModelFactory.get();
  }
}
