/*
 * Fills a ChannelResultsFragment's injected fields: androidInjector comes from the component's
 * createInjector, while firebaseAnalytics and viewModelFactory come from its providers.
 */
package app.di;

import com.ixvadex.cablevision.features.channels.ChannelResultsFragment;

import dagger.android.AndroidInjector;

public final class ChannelResultsMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public ChannelResultsMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        // A wrong instance type throws ClassCastException here, before any field is set.
        ChannelResultsFragment channelResultsFragment = (ChannelResultsFragment) instance;
        channelResultsFragment.androidInjector = component.createInjector();
        channelResultsFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        channelResultsFragment.viewModelFactory = component.viewModelFactory.get();
    }

}
