/*
 * Rejects a null fragment instance, then returns a new RenewPackagesFragmentInjector that holds
 * this factory's AppComponent.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class RenewPackagesFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public RenewPackagesFragmentInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Preconditions.checkNotNull(instance);
    return new RenewPackagesFragmentInjector(component);
  }
}
