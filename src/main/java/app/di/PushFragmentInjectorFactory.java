/*
 * Builds a PushFragmentInjector over this factory's component; create casts the instance and calls
 * getClass, so a null or another type throws.
 */
package app.di;

import com.ixvadex.cablevision.features.launch.PushFragment;

import dagger.android.AndroidInjector;

public final class PushFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PushFragmentInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((PushFragment) instance).getClass();
        return new PushFragmentInjector(component);
    }

}
