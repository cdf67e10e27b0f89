/*
 * Rejects a null instance, then returns a new DistributorsMapFragmentInjector holding this
 * factory's AppComponent, which it uses on each inject call.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class DistributorsMapFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public DistributorsMapFragmentInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Preconditions.checkNotNull(instance);
    return new DistributorsMapFragmentInjector(component);
  }
}
