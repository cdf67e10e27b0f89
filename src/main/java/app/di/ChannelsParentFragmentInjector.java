/*
 * Supplies a ChannelsParentFragment with its dependencies from the AppComponent; besides the
 * Android injector, analytics and view model factory it also fills tabAdapter.
 */
package app.di;

import com.ixvadex.cablevision.features.channels.ChannelsParentFragment;

import dagger.android.AndroidInjector;

public final class ChannelsParentFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public ChannelsParentFragmentInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ChannelsParentFragment channelsParentFragment = (ChannelsParentFragment) obj;
        channelsParentFragment.androidInjector = component.createInjector();
        channelsParentFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        channelsParentFragment.viewModelFactory = component.viewModelFactory.get();
        // tabAdapter is filled from component.session, the same provider other injectors here use
        // for their session, cardsAdapter and appSettings fields.
        channelsParentFragment.tabAdapter = component.session.get();
    }
}
