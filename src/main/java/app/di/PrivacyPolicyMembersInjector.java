/*
 * Fills a PrivacyPolicyFragment's androidInjector from the component's createInjector and its
 * firebaseAnalytics from the component's provider; a wrong instance type throws ClassCastException
 * before either is set.
 */
package app.di;

import com.ixvadex.cablevision.features.terms.PrivacyPolicyFragment;

import dagger.android.AndroidInjector;

public final class PrivacyPolicyMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PrivacyPolicyMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        PrivacyPolicyFragment privacyPolicyFragment = (PrivacyPolicyFragment) instance;
        privacyPolicyFragment.androidInjector = component.createInjector();
        privacyPolicyFragment.firebaseAnalytics = component.firebaseAnalytics.get();
    }

}
