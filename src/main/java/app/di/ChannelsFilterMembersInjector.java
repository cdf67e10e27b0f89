/*
 * Fills a ChannelsFilterFragment's injected fields: androidInjector comes from the component's
 * createInjector, while firebaseAnalytics and viewModelFactory come from its providers.
 */
package app.di;

import com.ixvadex.cablevision.features.channels.ChannelsFilterFragment;

import dagger.android.AndroidInjector;

public final class ChannelsFilterMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public ChannelsFilterMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        // A wrong instance type throws ClassCastException here, before any field is set.
        ChannelsFilterFragment channelsFilterFragment = (ChannelsFilterFragment) instance;
        channelsFilterFragment.androidInjector = component.createInjector();
        channelsFilterFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        channelsFilterFragment.viewModelFactory = component.viewModelFactory.get();
    }

}
