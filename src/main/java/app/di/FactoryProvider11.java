/*
 * Provider whose get returns a new ChannelResultsInjectorFactory built from
 * component.selfReference on each call.
 */
package app.di;

public final class FactoryProvider11 implements javax.inject.Provider<Object> {
  public final AppComponent component;

  public FactoryProvider11(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ChannelResultsInjectorFactory(component.selfReference);
  }
}
