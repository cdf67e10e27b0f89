/*
 * Provider whose get builds a new DistributorDetailsSubcomponentFactory from
 * component.selfReference each time; nothing is cached.
 */
package app.di;

public final class FactoryProvider4 implements javax.inject.Provider<Object> {
  public final AppComponent component;

  public FactoryProvider4(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new DistributorDetailsSubcomponentFactory(component.selfReference);
  }
}
