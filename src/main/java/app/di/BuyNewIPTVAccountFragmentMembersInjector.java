/*
 * Injects four fields into a BuyNewIPTVAccountFragment from the component, in this order: the
 * injector from createInjector, then the analytics instance, the view model factory and the
 * session from their providers.
 */
package app.di;

import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment;
import dagger.android.AndroidInjector;

public final class BuyNewIPTVAccountFragmentMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public BuyNewIPTVAccountFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    // A wrong target type throws ClassCastException here, so no field is set.
    final BuyNewIPTVAccountFragment instance = (BuyNewIPTVAccountFragment) target;
    instance.androidInjector = component.createInjector();
    instance.firebaseAnalytics = component.firebaseAnalytics.get();
    instance.viewModelFactory = component.viewModelFactory.get();
    instance.session = component.session.get();
  }
}
