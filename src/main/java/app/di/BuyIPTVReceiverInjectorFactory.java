/*
 * Returns a BuyIPTVReceiverMembersInjector bound to the component, but only after confirming that
 * the given object is a BuyIPTVReceiverFragment.
 */
package app.di;

import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverFragment;

import dagger.android.AndroidInjector;

public final class BuyIPTVReceiverInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;
    public BuyIPTVReceiverInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object obj) {
        ((BuyIPTVReceiverFragment) obj).getClass();
        return new BuyIPTVReceiverMembersInjector(component);
    }
}
