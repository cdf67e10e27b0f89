/*
 * Produces a RegisterStep1MembersInjector bound to the stored component. The instance is cast and
 * getClass() is called on it, so a wrong type or null throws; the instance is not kept.
 */
package app.di;

import com.ixvadex.cablevision.features.authentication.RegisterStep1Fragment;
import dagger.android.AndroidInjector;

public final class RegisterStep1SubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public RegisterStep1SubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((RegisterStep1Fragment) instance).getClass();
        return new RegisterStep1MembersInjector(component);
    }
}
