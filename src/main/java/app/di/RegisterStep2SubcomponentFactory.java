/*
 * For a RegisterStep2Fragment, returns a new RegisterStep2FragmentMembersInjector that shares the
 * stored component; the cast and the getClass() call make a wrong type or null throw first.
 */
package app.di;

import com.ixvadex.cablevision.features.authentication.RegisterStep2Fragment;
import dagger.android.AndroidInjector;

public final class RegisterStep2SubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public RegisterStep2SubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((RegisterStep2Fragment) instance).getClass();
        return new RegisterStep2FragmentMembersInjector(component);
    }
}
