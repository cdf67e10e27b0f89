/*
 * Dagger-android factory for the packages host fragment. It rejects a null instance and returns a
 * PackagesHostFragmentMembersInjector built from the component.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class PackagesHostFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public PackagesHostFragmentInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Preconditions.checkNotNull(instance);
    return new PackagesHostFragmentMembersInjector(component);
  }
}
