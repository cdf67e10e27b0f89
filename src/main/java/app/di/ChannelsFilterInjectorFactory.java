/*
 * Builds a ChannelsFilterMembersInjector over this factory's component; create casts the instance
 * and calls getClass, so a null or another type throws.
 */
package app.di;

import com.ixvadex.cablevision.features.channels.ChannelsFilterFragment;

import dagger.android.AndroidInjector;

public final class ChannelsFilterInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ChannelsFilterInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((ChannelsFilterFragment) instance).getClass();
        return new ChannelsFilterMembersInjector(component);
    }

}
