/*
 * Dagger-android factory for the track-your-order parent fragment. It rejects a null instance and
 * returns a TrackYourOrderParentFragmentMembersInjector built from the component.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class TrackYourOrderParentFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public TrackYourOrderParentFragmentInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Preconditions.checkNotNull(instance);
    return new TrackYourOrderParentFragmentMembersInjector(component);
  }
}
