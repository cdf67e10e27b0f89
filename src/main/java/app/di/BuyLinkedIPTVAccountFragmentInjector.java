/*
 * Fills BuyLinkedIPTVAccountFragment from AppComponent with a child injector, analytics, the
 * view-model factory and the session manager.
 */
package app.di;

import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment;

import dagger.android.AndroidInjector;

public final class BuyLinkedIPTVAccountFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public BuyLinkedIPTVAccountFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    BuyLinkedIPTVAccountFragment target = (BuyLinkedIPTVAccountFragment)instance;
    target.androidInjector = component.createInjector();
    target.firebaseAnalytics = component.firebaseAnalytics.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
    // Session is set on top of the three fields that most fragment injectors here fill.
    target.session = component.sessionManagerProvider.get();
  }
}
