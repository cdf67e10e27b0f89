/*
 * Provider whose get returns a new PageInjectorFactory built from component.selfReference; nothing
 * is cached.
 */
package app.di;

public final class FactoryProvider10 implements javax.inject.Provider<Object> {
  public final AppComponent component;

  public FactoryProvider10(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new PageInjectorFactory(component.selfReference);
  }
}
