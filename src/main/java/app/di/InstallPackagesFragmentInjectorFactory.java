/*
 * Rejects a null fragment instance, then returns a new InstallPackagesFragmentInjector that holds
 * this factory's AppComponent.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class InstallPackagesFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public InstallPackagesFragmentInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Preconditions.checkNotNull(instance);
    return new InstallPackagesFragmentInjector(component);
  }
}
