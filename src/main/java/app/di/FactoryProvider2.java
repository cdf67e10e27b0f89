/*
 * Provider whose get returns a new PrivacyPolicyInjectorFactory built from component.selfReference
 * on every call.
 */
package app.di;

public final class FactoryProvider2 implements javax.inject.Provider<Object> {
  public final AppComponent component;

  public FactoryProvider2(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new PrivacyPolicyInjectorFactory(component.selfReference);
  }
}
