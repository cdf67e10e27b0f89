/*
 * Fills BuyIPTVReceiverScheduleDateFragment from AppComponent with a child dispatching injector,
 * the analytics instance and the view-model factory.
 */
package app.di;

import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverScheduleDateFragment;

import dagger.android.AndroidInjector;

public final class BuyIPTVReceiverScheduleDateFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public BuyIPTVReceiverScheduleDateFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // The unchecked cast throws ClassCastException if this injector is handed any other type.
    BuyIPTVReceiverScheduleDateFragment target = (BuyIPTVReceiverScheduleDateFragment)instance;
    target.androidInjector = component.createInjector();
    target.firebaseAnalytics = component.firebaseAnalytics.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
