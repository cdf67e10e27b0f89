/*
 * Supplies a new BuyNewIPTVAccountFragmentSubcomponentFactory on each get() call, built from the
 * component's selfReference and typed only as Object.
 */
package app.di;

import javax.inject.Provider;

public final class BuyNewIPTVAccountFragmentSubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public BuyNewIPTVAccountFragmentSubcomponentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new BuyNewIPTVAccountFragmentSubcomponentFactory(component.selfReference);
  }
}
