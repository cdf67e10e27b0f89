/*
 * Fills a DistributorsFragment's androidInjector from createInjector() and its analytics and
 * view-model factory from the component's providers, reading them afresh on each inject call.
 */
package app.di;

import com.ixvadex.cablevision.features.distributors.DistributorsFragment;

import dagger.android.AndroidInjector;

public final class DistributorsMembersInjector implements AndroidInjector {

    public final AppComponent component;

    public DistributorsMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object obj) {
        // Throws ClassCastException for any object that is not a DistributorsFragment.
        DistributorsFragment distributorsFragment = (DistributorsFragment) obj;
        distributorsFragment.androidInjector = component.createInjector();
        distributorsFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        distributorsFragment.viewModelFactory = component.viewModelFactoryProvider.get();
    }
}
