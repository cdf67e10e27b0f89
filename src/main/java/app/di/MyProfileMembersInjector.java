/*
 * Injects a MyProfileActivity by setting only its androidInjector to a fresh injector from the
 * component's createInjector(); a different instance type makes the cast throw.
 */
package app.di;

import com.ixvadex.cablevision.features.account.MyProfileActivity;
import dagger.android.AndroidInjector;

public final class MyProfileMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public MyProfileMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        ((MyProfileActivity) instance).androidInjector = this.component.createInjector();
    }
}
