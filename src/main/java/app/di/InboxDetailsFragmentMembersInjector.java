/*
 * Fills an InboxDetailsFragment's injected fields from the AppComponent: only the nested Android
 * injector and analytics, with no session or view model factory.
 */
package app.di;

import com.ixvadex.cablevision.features.inbox.InboxDetailsFragment;
import dagger.android.AndroidInjector;

public final class InboxDetailsFragmentMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public InboxDetailsFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    // Another target type throws ClassCastException here.
    final InboxDetailsFragment instance = (InboxDetailsFragment) target;
    instance.androidInjector = component.createInjector();
    instance.firebaseAnalytics = component.firebaseAnalytics.get();
  }
}
