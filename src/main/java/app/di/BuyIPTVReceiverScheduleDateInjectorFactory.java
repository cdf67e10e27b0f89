/*
 * Returns a BuyIPTVReceiverScheduleDateFragmentInjector bound to the component once the given
 * object is confirmed to be a BuyIPTVReceiverScheduleDateFragment.
 */
package app.di;

import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverScheduleDateFragment;

import dagger.android.AndroidInjector;

public final class BuyIPTVReceiverScheduleDateInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public BuyIPTVReceiverScheduleDateInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object obj) {
        ((BuyIPTVReceiverScheduleDateFragment) obj).getClass();
        return new BuyIPTVReceiverScheduleDateFragmentInjector(component);
    }
}
