/*
 * Provider whose get builds a new SelectScooterLocationActivityInjectorFactory from
 * component.selfReference each time; no instance is reused.
 */
package app.di;

public final class FactoryProvider9 implements javax.inject.Provider<Object> {
  public final AppComponent component;

  public FactoryProvider9(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new SelectScooterLocationActivityInjectorFactory(component.selfReference);
  }
}
