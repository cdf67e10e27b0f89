/*
 * Creates the members injector for a PackagesFragment, built from the component alone.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixvadex.cablevision.features.packages.PackagesFragment;
import dagger.android.AndroidInjector;

public final class PackagesFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public PackagesFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // A wrong type throws ClassCastException and null throws NullPointerException; the seed is not
    // passed to the injector.
    seedInstance = checkNotNull((PackagesFragment) seedInstance);
    return new PackagesFragmentMembersInjector(component);
  }
}
