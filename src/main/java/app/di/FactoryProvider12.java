/*
 * Provider whose get builds a new AddExistingCVFragmentInjectorFactory from
 * component.selfReference each time; no instance is reused.
 */
package app.di;

public final class FactoryProvider12 implements javax.inject.Provider<Object> {
  public final AppComponent component;

  public FactoryProvider12(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AddExistingCVFragmentInjectorFactory(component.selfReference);
  }
}
