/*
 * Provider whose get returns a new FeatureInjectorFactory built from component.selfReference on
 * every call.
 */
package app.di;

public final class FactoryProvider6 implements javax.inject.Provider<Object> {
  public final AppComponent component;

  public FactoryProvider6(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new FeatureInjectorFactory(component.selfReference);
  }
}
