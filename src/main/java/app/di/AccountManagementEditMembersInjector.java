/*
 * Fills an AccountManagementEditFragment's injected fields from the component: androidInjector
 * comes from createInjector, while firebaseAnalytics and viewModelFactory come from the
 * component's providers.
 */
package app.di;

import com.ixvadex.cablevision.features.account.AccountManagementEditFragment;

import dagger.android.AndroidInjector;

public final class AccountManagementEditMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public AccountManagementEditMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        // A wrong instance type throws ClassCastException here, before any field is set.
        AccountManagementEditFragment accountManagementEditFragment = (AccountManagementEditFragment) instance;
        accountManagementEditFragment.androidInjector = component.createInjector();
        accountManagementEditFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        accountManagementEditFragment.viewModelFactory = component.viewModelFactory.get();
    }

}
