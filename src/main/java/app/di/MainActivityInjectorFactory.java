/*
 * Builds a MainActivityMembersInjector over this factory's component; create casts the instance
 * and calls getClass, so a null or another type throws.
 */
package app.di;

import com.ixvadex.cablevision.features.home.MainActivity;

import dagger.android.AndroidInjector;

public final class MainActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public MainActivityInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((MainActivity) instance).getClass();
        return new MainActivityMembersInjector(component);
    }

}
