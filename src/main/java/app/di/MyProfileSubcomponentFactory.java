/*
 * Casts the argument to MyProfileActivity and calls getClass(), so a wrong type or null throws,
 * then returns a new MyProfileMembersInjector that shares the stored AppComponent.
 */
package app.di;

import com.ixvadex.cablevision.features.account.MyProfileActivity;
import dagger.android.AndroidInjector;

public final class MyProfileSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public MyProfileSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((MyProfileActivity) instance).getClass();
        return new MyProfileMembersInjector(component);
    }
}
