/*
 * Creates the field injector for a DistributorsFilterFragment from the AppComponent; the seed
 * fragment is only checked, never stored, as the injector holds just the component.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixvadex.cablevision.features.distributors.DistributorsFilterFragment;
import dagger.android.AndroidInjector;

public final class DistributorsFilterFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public DistributorsFilterFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // Null fails checkNotNull; another type fails the cast.
    checkNotNull((DistributorsFilterFragment) seedInstance);
    return new DistributorsFilterFragmentMembersInjector(component);
  }
}
