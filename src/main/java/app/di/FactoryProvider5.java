/*
 * Provider whose get returns a new AboutUsWebFragmentInjectorFactory built from
 * component.selfReference on every call.
 */
package app.di;

public final class FactoryProvider5 implements javax.inject.Provider<Object> {
  public final AppComponent component;

  public FactoryProvider5(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AboutUsWebFragmentInjectorFactory(component.selfReference);
  }
}
