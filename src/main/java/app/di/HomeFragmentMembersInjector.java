/*
 * Fills a HomeFragment's injected fields from the component: androidInjector from createInjector,
 * and firebaseAnalytics, viewModelFactory and session from its providers.
 */
package app.di;

import com.ixvadex.cablevision.features.home.HomeFragment;

import dagger.android.AndroidInjector;

public final class HomeFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public HomeFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        HomeFragment homeFragment = (HomeFragment) instance;
        homeFragment.androidInjector = component.createInjector();
        homeFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        homeFragment.viewModelFactory = component.viewModelFactory.get();
        // Session is the one field this injector sets beyond the common three.
        homeFragment.session = component.session.get();
    }

}
