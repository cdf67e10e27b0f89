/*
 * Confirms the object is a RenewIptvFragment, then returns a ViewMembersInjector bound to the
 * component to fill it in.
 */
package app.di;

import app.iptv.purchase.RenewIptvFragment;
import dagger.android.AndroidInjector;

public final class InjectorFactory8 implements AndroidInjector.Factory {
    public final AppComponent component;
    public InjectorFactory8(AppComponent component) { this.component = component; }

    @Override
    public AndroidInjector create(Object obj) {
        ((RenewIptvFragment) obj).getClass();
        return new ViewMembersInjector(component);
    }
}
