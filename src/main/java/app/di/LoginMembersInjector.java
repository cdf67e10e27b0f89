/*
 * Fills a LoginFragment's injected fields: androidInjector comes from the component's
 * createInjector, while firebaseAnalytics and viewModelFactory come from its providers.
 */
package app.di;

import com.ixvadex.cablevision.features.authentication.LoginFragment;

import dagger.android.AndroidInjector;

public final class LoginMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public LoginMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        // A wrong instance type throws ClassCastException here, before any field is set.
        LoginFragment loginFragment = (LoginFragment) instance;
        loginFragment.androidInjector = component.createInjector();
        loginFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        loginFragment.viewModelFactory = component.viewModelFactory.get();
    }

}
