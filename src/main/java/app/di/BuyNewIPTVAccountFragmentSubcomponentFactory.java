/*
 * Builds the members injector for a BuyNewIPTVAccountFragment from the component once the seed
 * passes validation.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment;
import dagger.android.AndroidInjector;

public final class BuyNewIPTVAccountFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public BuyNewIPTVAccountFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // A seed of another type throws ClassCastException, and null throws NullPointerException; the
    // seed itself is not kept.
    seedInstance = checkNotNull((BuyNewIPTVAccountFragment) seedInstance);
    return new BuyNewIPTVAccountFragmentMembersInjector(component);
  }
}
