/*
 * Accepts only a MyProfileFragment, failing on a wrong type or null through the cast and
 * getClass(), and returns a DeleteProfileFragmentMembersInjector bound to the stored component.
 */
package app.di;

import account.MyProfileFragment;
import dagger.android.AndroidInjector;

public final class MyProfileFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public MyProfileFragmentSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((MyProfileFragment) instance).getClass();
        return new DeleteProfileFragmentMembersInjector(component);
    }
}
