/*
 * Returns a new IptvBasketFragmentInjector from create after checking that the argument is a
 * non-null IptvBasketFragment.
 */
package app.di;

import app.iptv.purchase.IptvBasketFragment;

import dagger.android.AndroidInjector;

public final class IptvBasketFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public IptvBasketFragmentInjectorFactory(AppComponent a) {
        component = a;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((IptvBasketFragment) obj).getClass();
        // The fragment is not handed to the injector; only the component is.
        return new IptvBasketFragmentInjector(component);
    }
}
