/*
 * Fills an IptvBasketFragment's Android injector, analytics instance and view model factory from
 * the providers of the AppComponent stored at construction.
 */
package app.di;

import app.iptv.purchase.IptvBasketFragment;

import dagger.android.AndroidInjector;

public final class IptvBasketFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public IptvBasketFragmentInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Casting first means a wrong object fails before any field is touched.
        IptvBasketFragment iptvBasketFragment = (IptvBasketFragment) obj;
        iptvBasketFragment.androidInjector = component.createInjector();
        iptvBasketFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        iptvBasketFragment.viewModelFactory = component.viewModelFactory.get();
    }
}
