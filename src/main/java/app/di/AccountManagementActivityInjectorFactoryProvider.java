/*
 * Supplies a new AccountManagementActivityInjectorFactory on each get() call, built from the
 * component's selfReference and returned typed only as Object.
 */
package app.di;

import javax.inject.Provider;

public final class AccountManagementActivityInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public AccountManagementActivityInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AccountManagementActivityInjectorFactory(component.selfReference);
  }
}
