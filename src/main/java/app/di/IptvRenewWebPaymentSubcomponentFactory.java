/*
 * Returns a new IptvRenewWebPaymentMembersInjector for the stored component on every create call.
 * The cast and the getClass() call make an argument that is not an IPTVRenewWebPaymentFragment, or
 * is null, throw before the injector is built.
 */
package app.di;

import com.ixvadex.cablevision.features.iptv.IPTVRenewWebPaymentFragment;
import dagger.android.AndroidInjector;

public final class IptvRenewWebPaymentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public IptvRenewWebPaymentSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((IPTVRenewWebPaymentFragment) instance).getClass();
        return new IptvRenewWebPaymentMembersInjector(component);
    }
}
