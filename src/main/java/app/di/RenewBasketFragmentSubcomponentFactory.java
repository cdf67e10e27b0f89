/*
 * Creates the field injector for a RenewBasketFragment from the AppComponent; the seed is only
 * checked, never stored.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.renew.basket.RenewBasketFragment;
import dagger.android.AndroidInjector;

public final class RenewBasketFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public RenewBasketFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // Null fails checkNotNull; another type fails the cast.
    checkNotNull((RenewBasketFragment) seedInstance);
    return new RenewBasketFragmentMembersInjector(component);
  }
}
