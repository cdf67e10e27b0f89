/*
 * Provider whose get returns a new TermsConditionsSubcomponentFactory built from
 * component.selfReference on every call.
 */
package app.di;

public final class FactoryProvider8 implements javax.inject.Provider<Object> {
  public final AppComponent component;

  public FactoryProvider8(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new TermsConditionsSubcomponentFactory(component.selfReference);
  }
}
