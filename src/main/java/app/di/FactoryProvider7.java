/*
 * Provider whose get returns a new RootActivitySubcomponentFactory built from
 * component.selfReference on every call.
 */
package app.di;

public final class FactoryProvider7 implements javax.inject.Provider<Object> {
  public final AppComponent component;

  public FactoryProvider7(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new RootActivitySubcomponentFactory(component.selfReference);
  }
}
