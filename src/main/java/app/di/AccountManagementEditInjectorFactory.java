/*
 * Builds an AccountManagementEditMembersInjector over this factory's component; create first casts
 * the instance and calls getClass, so a null or another type throws, and the instance itself is
 * not kept.
 */
package app.di;

import com.ixvadex.cablevision.features.account.AccountManagementEditFragment;

import dagger.android.AndroidInjector;

public final class AccountManagementEditInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public AccountManagementEditInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((AccountManagementEditFragment) instance).getClass();
        return new AccountManagementEditMembersInjector(component);
    }

}
