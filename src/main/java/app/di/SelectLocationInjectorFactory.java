/*
 * Builds a SelectLocationMembersInjector over this factory's component; create casts the instance
 * and calls getClass, so a null or another type throws, and the instance is not kept.
 */
package app.di;

import com.ixvadex.cablevision.features.authentication.SelectLocationFromMapActivity;

import dagger.android.AndroidInjector;

public final class SelectLocationInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SelectLocationInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((SelectLocationFromMapActivity) instance).getClass();
        return new SelectLocationMembersInjector(component);
    }

}
