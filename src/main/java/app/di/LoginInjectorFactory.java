/*
 * Builds a LoginMembersInjector over this factory's component; create casts the instance and calls
 * getClass, so a null or another type throws.
 */
package app.di;

import com.ixvadex.cablevision.features.authentication.LoginFragment;

import dagger.android.AndroidInjector;

public final class LoginInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public LoginInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((LoginFragment) instance).getClass();
        return new LoginMembersInjector(component);
    }

}
