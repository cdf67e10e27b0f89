/*
 * Creates the members injector for a VerificationFragment, built from the component alone.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixvadex.cablevision.features.authentication.VerificationFragment;
import dagger.android.AndroidInjector;

public final class VerificationFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public VerificationFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // A wrong type throws ClassCastException and null throws NullPointerException; the seed is not
    // passed to the injector.
    seedInstance = checkNotNull((VerificationFragment) seedInstance);
    return new VerificationFragmentMembersInjector(component);
  }
}
