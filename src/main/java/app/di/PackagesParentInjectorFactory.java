/*
 * Builds a PackagesParentMembersInjector over this factory's component; create casts the instance
 * and calls getClass, so a null or another type throws.
 */
package app.di;

import com.ixvadex.cablevision.features.packages.PackagesParentFragment;

import dagger.android.AndroidInjector;

public final class PackagesParentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PackagesParentInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((PackagesParentFragment) instance).getClass();
        return new PackagesParentMembersInjector(component);
    }

}
