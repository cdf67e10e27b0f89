/*
 * Injects three fields into a VerificationFragment: the injector from createInjector, then the
 * analytics instance and the view model factory from the component's providers.
 */
package app.di;

import com.ixvadex.cablevision.features.authentication.VerificationFragment;
import dagger.android.AndroidInjector;

public final class VerificationFragmentMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public VerificationFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    // A wrong target type fails on this cast, before any field is assigned.
    final VerificationFragment instance = (VerificationFragment) target;
    instance.androidInjector = component.createInjector();
    instance.firebaseAnalytics = component.firebaseAnalytics.get();
    instance.viewModelFactory = component.viewModelFactory.get();
  }
}
