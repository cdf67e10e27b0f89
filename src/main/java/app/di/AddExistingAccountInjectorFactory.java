/*
 * Builds an AddExistingAccountFragmentInjector over this factory's component; create casts the
 * instance and calls getClass, so a null or another type throws, and the instance is not kept.
 */
package app.di;

import com.ixvadex.cablevision.features.home.AddExistingAccountFragment;

import dagger.android.AndroidInjector;

public final class AddExistingAccountInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public AddExistingAccountInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((AddExistingAccountFragment) instance).getClass();
        return new AddExistingAccountFragmentInjector(component);
    }

}
