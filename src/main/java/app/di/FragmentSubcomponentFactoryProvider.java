/*
 * Supplies a new FragmentSubcomponentFactory on each get() call, built from the component's
 * selfReference and typed as Object.
 */
package app.di;

import javax.inject.Provider;

public final class FragmentSubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public FragmentSubcomponentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new FragmentSubcomponentFactory(component.selfReference);
  }
}
