/*
 * Creates an IptvCheckoutFragmentInjector per call to create, using the component kept from
 * construction.
 */
package app.di;

import app.iptv.purchase.IptvCheckoutFragment;

import dagger.android.AndroidInjector;

public final class IptvCheckoutFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public IptvCheckoutFragmentInjectorFactory(AppComponent a) {
        component = a;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((IptvCheckoutFragment) obj).getClass();
        // A null or mistyped argument throws in the check above, so this line is never reached for
        // it.
        return new IptvCheckoutFragmentInjector(component);
    }
}
