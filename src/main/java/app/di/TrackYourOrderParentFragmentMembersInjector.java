/*
 * Sets the androidInjector and firebaseAnalytics fields of a TrackYourOrderParentFragment from the
 * component, in that order.
 */
package app.di;

import com.ixvadex.cablevision.features.orders.TrackYourOrderParentFragment;
import dagger.android.AndroidInjector;

public final class TrackYourOrderParentFragmentMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public TrackYourOrderParentFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    // A target of another type throws ClassCastException here, before createInjector or the
    // provider is called.
    final TrackYourOrderParentFragment instance = (TrackYourOrderParentFragment) target;
    instance.androidInjector = component.createInjector();
    instance.firebaseAnalytics = component.firebaseAnalytics.get();
  }
}
