/*
 * Sets the Android injector on an IPTVActivity from the AppComponent passed to the constructor.
 */
package app.di;

import app.observer.MapViewModelFactory;

import com.ixvadex.cablevision.features.iptv.IPTVActivity;

import dagger.android.AndroidInjector;

public final class IPTVActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public IPTVActivityInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        IPTVActivity iPTVActivity = (IPTVActivity) obj;
        // The cast throws ClassCastException unless obj is an IPTVActivity.
        iPTVActivity.androidInjector = component.createInjector();
        MapViewModelFactory viewModelFactory = component.viewModelFactory.get();
    }
}
