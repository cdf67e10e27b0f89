/*
 * Fills a RenewIptvFragment's injector, analytics and view-model factory fields from the
 * component; InjectorFactory8 creates it after checking the fragment type.
 */
package app.di;

import app.iptv.purchase.RenewIptvFragment;
import dagger.android.AndroidInjector;

public final class ViewMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public ViewMembersInjector(AppComponent component) {
        this.component = component;
    }
    @Override
    public void inject(Object obj) {
        // Throws ClassCastException for any object that is not a RenewIptvFragment.
        RenewIptvFragment renewIptvFragment = (RenewIptvFragment) obj;
        renewIptvFragment.androidInjector = component.createInjector();
        renewIptvFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        renewIptvFragment.viewModelFactory = component.viewModelFactoryProvider.get();
    }
}
