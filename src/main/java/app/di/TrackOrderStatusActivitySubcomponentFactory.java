/*
 * Creates the field injector for a TrackOrderStatusActivity from the AppComponent; the seed
 * activity is only checked, never stored, as the injector holds just the component.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixvadex.cablevision.features.orders.TrackOrderStatusActivity;
import dagger.android.AndroidInjector;

public final class TrackOrderStatusActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public TrackOrderStatusActivitySubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // Null fails checkNotNull; another type fails the cast.
    checkNotNull((TrackOrderStatusActivity) seedInstance);
    return new TrackOrderStatusActivityMembersInjector(component);
  }
}
