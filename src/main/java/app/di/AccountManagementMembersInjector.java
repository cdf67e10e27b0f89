/*
 * Fills an AccountManagementFragment's injected fields: androidInjector comes from the component's
 * createInjector, while firebaseAnalytics and viewModelFactory come from its providers.
 */
package app.di;

import com.ixvadex.cablevision.features.account.AccountManagementFragment;

import dagger.android.AndroidInjector;

public final class AccountManagementMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public AccountManagementMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        // A wrong instance type throws ClassCastException here, before any field is set.
        AccountManagementFragment accountManagementFragment = (AccountManagementFragment) instance;
        accountManagementFragment.androidInjector = component.createInjector();
        accountManagementFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        accountManagementFragment.viewModelFactory = component.viewModelFactory.get();
    }

}
