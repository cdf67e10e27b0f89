/*
 * Builds a ChannelResultsMembersInjector over this factory's component; create casts the instance
 * and calls getClass, so a null or another type throws.
 */
package app.di;

import com.ixvadex.cablevision.features.channels.ChannelResultsFragment;

import dagger.android.AndroidInjector;

public final class ChannelResultsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ChannelResultsInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((ChannelResultsFragment) instance).getClass();
        return new ChannelResultsMembersInjector(component);
    }

}
