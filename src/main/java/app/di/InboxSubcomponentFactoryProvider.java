/*
 * Supplies a new InboxSubcomponentFactory on each get() call, built from the component's
 * selfReference and typed as Object.
 */
package app.di;

import javax.inject.Provider;

public final class InboxSubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public InboxSubcomponentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new InboxSubcomponentFactory(component.selfReference);
  }
}
