/*
 * Builds a ChannelsFragmentInjector over this factory's component; create casts the instance and
 * calls getClass, so a null or another type throws.
 */
package app.di;

import com.ixvadex.cablevision.features.channels.ChannelsFragment;

import dagger.android.AndroidInjector;

public final class ChannelsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ChannelsInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((ChannelsFragment) instance).getClass();
        return new ChannelsFragmentInjector(component);
    }

}
