/*
 * Builds an AccountManagementMembersInjector over this factory's component; create casts the
 * instance and calls getClass, so a null or another type throws, and the instance is not kept.
 */
package app.di;

import com.ixvadex.cablevision.features.account.AccountManagementFragment;

import dagger.android.AndroidInjector;

public final class AccountManagementInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public AccountManagementInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((AccountManagementFragment) instance).getClass();
        return new AccountManagementMembersInjector(component);
    }

}
