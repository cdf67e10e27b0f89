/*
 * Builds a HomeFragmentMembersInjector over this factory's component; create casts the instance
 * and calls getClass, so a null or another type throws.
 */
package app.di;

import com.ixvadex.cablevision.features.home.HomeFragment;

import dagger.android.AndroidInjector;

public final class HomeFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public HomeFragmentInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((HomeFragment) instance).getClass();
        return new HomeFragmentMembersInjector(component);
    }

}
