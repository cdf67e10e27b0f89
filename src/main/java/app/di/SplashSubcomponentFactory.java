/*
 * Casts the argument to SplashFragment and calls getClass(), throwing on a wrong type or null,
 * then returns a new SplashMembersInjector for the stored component.
 */
package app.di;

import com.ixvadex.cablevision.features.launch.SplashFragment;
import dagger.android.AndroidInjector;

public final class SplashSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SplashSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((SplashFragment) instance).getClass();
        return new SplashMembersInjector(component);
    }
}
