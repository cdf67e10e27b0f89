/*
 * Creates the members injector for a LiveChatFragment, built from the component alone.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixvadex.cablevision.features.chat.LiveChatFragment;
import dagger.android.AndroidInjector;

public final class LiveChatFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public LiveChatFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // A wrong type throws ClassCastException and null throws NullPointerException; the validated
    // seed is then dropped.
    seedInstance = checkNotNull((LiveChatFragment) seedInstance);
    return new LiveChatFragmentMembersInjector(component);
  }
}
