/*
 * Supplies a new MyAccountFragmentInjectorFactory on each get() call, built from the component's
 * selfReference and typed as Object.
 */
package app.di;

import javax.inject.Provider;

public final class MyAccountFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public MyAccountFragmentInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new MyAccountFragmentInjectorFactory(component.selfReference);
  }
}
