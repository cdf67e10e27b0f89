/*
 * Injects an IptvCheckoutFragment with the Android injector, analytics, session and view model
 * factory, each read from the AppComponent at the time inject runs.
 */
package app.di;

import app.iptv.purchase.IptvCheckoutFragment;

import dagger.android.AndroidInjector;

public final class IptvCheckoutFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public IptvCheckoutFragmentInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        IptvCheckoutFragment iptvCheckoutFragment = (IptvCheckoutFragment) obj;
        iptvCheckoutFragment.androidInjector = component.createInjector();
        iptvCheckoutFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        // Unlike the basket fragment, this one also receives a value from component.session.
        iptvCheckoutFragment.session = component.session.get();
        iptvCheckoutFragment.viewModelFactory = component.viewModelFactory.get();
    }
}
