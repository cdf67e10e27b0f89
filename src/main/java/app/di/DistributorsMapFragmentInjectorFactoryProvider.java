/*
 * Provider that builds a new DistributorsMapFragmentInjectorFactory on every get call, passing the
 * component's selfReference.
 */
package app.di;

public final class DistributorsMapFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final AppComponent component;

  public DistributorsMapFragmentInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new DistributorsMapFragmentInjectorFactory(component.selfReference);
  }
}
