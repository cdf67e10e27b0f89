/*
 * Returns a RenewOnlineFragmentInjector bound to the component once the object is confirmed to be
 * a RenewOnlineFragment.
 */
package app.di;

import com.ixvadex.cablevision.features.renew.RenewOnlineFragment;

import dagger.android.AndroidInjector;

public final class RenewOnlineInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public RenewOnlineInjectorFactory(AppComponent component) { this.component = component; }

    @Override
    public AndroidInjector create(Object obj) {
        ((RenewOnlineFragment) obj).getClass();
        return new RenewOnlineFragmentInjector(component);
    }
}
