/*
 * Supplies a new InboxFragmentInjectorFactory on each get() call, built from the component's
 * selfReference and typed as Object.
 */
package app.di;

import javax.inject.Provider;

public final class InboxFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public InboxFragmentInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new InboxFragmentInjectorFactory(component.selfReference);
  }
}
