/*
 * Fills a BuyIPTVReceiverFragment's injected fields from the component: its own androidInjector
 * from createInjector(), plus the analytics instance and view-model factory read from the
 * component's providers at call time.
 */
package app.di;

import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverFragment;

import dagger.android.AndroidInjector;

public final class BuyIPTVReceiverMembersInjector implements AndroidInjector {

    public final AppComponent component;

    public BuyIPTVReceiverMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object obj) {
        // Throws ClassCastException if handed anything other than this fragment type.
        BuyIPTVReceiverFragment buyIPTVReceiverFragment = (BuyIPTVReceiverFragment) obj;
        buyIPTVReceiverFragment.androidInjector = component.createInjector();
        buyIPTVReceiverFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        buyIPTVReceiverFragment.viewModelFactory = component.viewModelFactoryProvider.get();
    }
}
