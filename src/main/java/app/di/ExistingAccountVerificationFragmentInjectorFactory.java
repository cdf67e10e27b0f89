/*
 * Dagger-android factory for the existing-account verification fragment. It rejects a null
 * instance, then returns an ExistingAccountVerificationMembersInjector built from the component
 * alone.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class ExistingAccountVerificationFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public ExistingAccountVerificationFragmentInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Preconditions.checkNotNull(instance);
    return new ExistingAccountVerificationMembersInjector(component);
  }
}
