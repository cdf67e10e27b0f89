/*
 * Sets the androidInjector and firebaseAnalytics fields of a BuyNewCvAccountCTAFragment from the
 * component, in that order.
 */
package app.di;

import com.ixvadex.cablevision.features.iptv.BuyNewCvAccountCTAFragment;
import dagger.android.AndroidInjector;

public final class BuyNewCvAccountCtaMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public BuyNewCvAccountCtaMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    // The cast comes first, so a target of another type throws before createInjector or any
    // provider is called.
    final BuyNewCvAccountCTAFragment instance = (BuyNewCvAccountCTAFragment) target;
    instance.androidInjector = component.createInjector();
    instance.firebaseAnalytics = component.firebaseAnalytics.get();
    // The view model factory is requested but not stored on this fragment.
    component.viewModelFactory.get();
  }
}
