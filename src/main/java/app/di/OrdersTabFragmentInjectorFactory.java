/*
 * Checks that the instance is non-null, then returns a new OrdersTabFragmentInjector built from
 * this factory's AppComponent.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class OrdersTabFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public OrdersTabFragmentInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Preconditions.checkNotNull(instance);
    return new OrdersTabFragmentInjector(component);
  }
}
