/*
 * Creates a ChannelsParentFragmentInjector for each ChannelsParentFragment passed to create,
 * reusing the component captured at construction.
 */
package app.di;

import com.ixvadex.cablevision.features.channels.ChannelsParentFragment;

import dagger.android.AndroidInjector;

public final class ChannelsParentFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ChannelsParentFragmentInjectorFactory(AppComponent a) {
        component = a;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((ChannelsParentFragment) obj).getClass();
        // A new injector is built per call; the instance itself is only type-checked, never
        // stored.
        return new ChannelsParentFragmentInjector(component);
    }
}
