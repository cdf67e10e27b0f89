/*
 * Rejects a null fragment instance, then returns a new AboutUsWebFragmentInjector that holds the
 * same AppComponent this factory was given.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class AboutUsWebFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public AboutUsWebFragmentInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Preconditions.checkNotNull(instance);
    return new AboutUsWebFragmentInjector(component);
  }
}
