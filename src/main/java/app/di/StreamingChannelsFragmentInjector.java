/*
 * Writes the Android injector, analytics and view model factory into a StreamingChannelsFragment
 * from providers on the AppComponent captured in the constructor.
 */
package app.di;

import app.channels.StreamingChannelsFragment;

import dagger.android.AndroidInjector;

public final class StreamingChannelsFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public StreamingChannelsFragmentInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Only a StreamingChannelsFragment passes this cast; anything else throws
        // ClassCastException.
        StreamingChannelsFragment streamingChannelsFragment = (StreamingChannelsFragment) obj;
        streamingChannelsFragment.androidInjector = component.createInjector();
        streamingChannelsFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        streamingChannelsFragment.viewModelFactory = component.viewModelFactory.get();
    }
}
