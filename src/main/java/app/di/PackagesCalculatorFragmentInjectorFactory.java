/*
 * Rejects a null instance, then returns a new PackagesCalculatorFragmentInjector that wraps this
 * factory's AppComponent for later inject calls.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class PackagesCalculatorFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public PackagesCalculatorFragmentInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Preconditions.checkNotNull(instance);
    return new PackagesCalculatorFragmentInjector(component);
  }
}
