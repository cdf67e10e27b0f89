/*
 * Sets the androidInjector field of a LiveChatActivity to the value from the component's
 * createInjector. A target of another type throws ClassCastException before the assignment.
 */
package app.di;

import com.ixvadex.cablevision.features.chat.LiveChatActivity;
import dagger.android.AndroidInjector;

public final class LiveChatActivityMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public LiveChatActivityMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    final LiveChatActivity instance = (LiveChatActivity) target;
    instance.androidInjector = component.createInjector();
  }
}
