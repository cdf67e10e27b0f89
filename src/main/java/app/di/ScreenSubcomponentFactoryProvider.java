/*
 * Supplies a new ScreenSubcomponentFactory on each get() call, built from the component's
 * selfReference and typed as Object.
 */
package app.di;

import javax.inject.Provider;

public final class ScreenSubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public ScreenSubcomponentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ScreenSubcomponentFactory(component.selfReference);
  }
}
