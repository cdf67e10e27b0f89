/*
 * Dagger-android factory for the live-chat activity that rejects a null instance and returns a
 * LiveChatActivityMembersInjector built from the component.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class LiveChatActivityInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public LiveChatActivityInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Preconditions.checkNotNull(instance);
    return new LiveChatActivityMembersInjector(component);
  }
}
