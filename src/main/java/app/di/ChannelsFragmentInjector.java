/*
 * Injects a ChannelsFragment with the Android injector, analytics and view model factory, all
 * obtained through the AppComponent captured in the constructor.
 */
package app.di;

import com.ixvadex.cablevision.features.channels.ChannelsFragment;

import dagger.android.AndroidInjector;

public final class ChannelsFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public ChannelsFragmentInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Any object that is not a ChannelsFragment fails here with ClassCastException.
        ChannelsFragment channelsFragment = (ChannelsFragment) obj;
        channelsFragment.androidInjector = component.createInjector();
        channelsFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        channelsFragment.viewModelFactory = component.viewModelFactory.get();
    }
}
