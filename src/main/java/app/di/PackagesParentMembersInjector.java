/*
 * Fills a PackagesParentFragment's injected fields: androidInjector comes from the component's
 * createInjector, and firebaseAnalytics from its provider.
 */
package app.di;

import com.ixvadex.cablevision.features.packages.PackagesParentFragment;

import dagger.android.AndroidInjector;

public final class PackagesParentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PackagesParentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        PackagesParentFragment packagesParentFragment = (PackagesParentFragment) instance;
        packagesParentFragment.androidInjector = component.createInjector();
        packagesParentFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        // The fragment's adapter field is filled from the component's session provider.
        packagesParentFragment.adapter = component.session.get();
    }

}
