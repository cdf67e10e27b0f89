/*
 * Fills a TrackOrderStatusActivity's one injected field, its nested Android injector, from the
 * AppComponent; no analytics, session or view model factory are set.
 */
package app.di;

import com.ixvadex.cablevision.features.orders.TrackOrderStatusActivity;
import dagger.android.AndroidInjector;

public final class TrackOrderStatusActivityMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public TrackOrderStatusActivityMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    // Another target type throws ClassCastException here.
    final TrackOrderStatusActivity instance = (TrackOrderStatusActivity) target;
    instance.androidInjector = component.createInjector();
  }
}
