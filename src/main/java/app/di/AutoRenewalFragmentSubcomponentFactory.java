/*
 * Creates the field injector for an AutoRenewalFragment from the AppComponent; the seed fragment
 * is only checked, never stored.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.renew.basket.AutoRenewalFragment;
import dagger.android.AndroidInjector;

public final class AutoRenewalFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public AutoRenewalFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // A null seed throws NullPointerException and another type ClassCastException.
    checkNotNull((AutoRenewalFragment) seedInstance);
    return new AutoRenewalFragmentMembersInjector(component);
  }
}
