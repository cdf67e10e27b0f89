/*
 * Builds an IPTVActivityInjector over this factory's component; create casts the instance and
 * calls getClass, so a null or another type throws.
 */
package app.di;

import com.ixvadex.cablevision.features.iptv.IPTVActivity;

import dagger.android.AndroidInjector;

public final class IptvActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public IptvActivityInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((IPTVActivity) instance).getClass();
        return new IPTVActivityInjector(component);
    }

}
