/*
 * Fills TrackYourOrderDetailsFragment from the shared AppComponent with a fresh child injector,
 * the analytics instance and the view-model factory.
 */
package app.di;

import com.ixvadex.cablevision.features.orders.TrackYourOrderDetailsFragment;

import dagger.android.AndroidInjector;

public final class TrackYourOrderDetailsFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public TrackYourOrderDetailsFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // The cast throws ClassCastException if the framework hands in any other type.
    TrackYourOrderDetailsFragment target = (TrackYourOrderDetailsFragment)instance;
    target.androidInjector = component.createInjector();
    target.firebaseAnalytics = component.firebaseAnalytics.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
