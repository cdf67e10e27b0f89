/*
 * Supplies a new MyProfileSubcomponentFactory on each get() call, built from the component's
 * selfReference and typed as Object.
 */
package app.di;

import javax.inject.Provider;

public final class MyProfileSubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public MyProfileSubcomponentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new MyProfileSubcomponentFactory(component.selfReference);
  }
}
