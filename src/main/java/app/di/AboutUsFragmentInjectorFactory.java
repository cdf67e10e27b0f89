/*
 * Dagger-android factory for AboutUsFragment that rejects a null instance and returns an
 * AboutUsFragmentInjector built only from the shared AppComponent.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class AboutUsFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public AboutUsFragmentInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Preconditions.checkNotNull(instance);
    return new AboutUsFragmentInjector(component);
  }
}
