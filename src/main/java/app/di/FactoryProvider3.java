/*
 * Provider whose get returns a new ScreenInjectorFactory built from component.selfReference on
 * every call.
 */
package app.di;

public final class FactoryProvider3 implements javax.inject.Provider<Object> {
  public final AppComponent component;

  public FactoryProvider3(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ScreenInjectorFactory(component.selfReference);
  }
}
