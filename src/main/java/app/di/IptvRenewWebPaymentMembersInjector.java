/*
 * Injects an IPTVRenewWebPaymentFragment with two fields: an android injector from
 * createInjector() and the analytics instance from the component's provider. No view-model factory
 * is set here, unlike the contact-us injector.
 */
package app.di;

import com.ixvadex.cablevision.features.iptv.IPTVRenewWebPaymentFragment;
import dagger.android.AndroidInjector;

public final class IptvRenewWebPaymentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public IptvRenewWebPaymentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        IPTVRenewWebPaymentFragment fragment = (IPTVRenewWebPaymentFragment) instance;
        fragment.androidInjector = this.component.createInjector();
        fragment.firebaseAnalytics = this.component.firebaseAnalytics.get();
    }
}
