/*
 * Injects a LiveChatFragment with the injector from createInjector and the analytics instance from
 * the component's firebaseAnalytics provider.
 */
package app.di;

import com.ixvadex.cablevision.features.chat.LiveChatFragment;
import dagger.android.AndroidInjector;

public final class LiveChatFragmentMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public LiveChatFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    // A target of another type fails on this cast, before either field is set.
    final LiveChatFragment instance = (LiveChatFragment) target;
    instance.androidInjector = component.createInjector();
    instance.firebaseAnalytics = component.firebaseAnalytics.get();
  }
}
