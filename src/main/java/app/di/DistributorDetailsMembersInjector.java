/*
 * Fills a DistributorDetailsFragment's fields from the AppComponent. It sets the same injector,
 * analytics and view-model factory fields as the other fragment injectors, plus an order record.
 */
package app.di;

import com.ixvadex.cablevision.features.distributors.DistributorDetailsFragment;

public final class DistributorDetailsMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    public DistributorDetailsMembersInjector(AppComponent component) {
        this.component = component;
    }
    @Override
    public final void inject(Object instance) {
        DistributorDetailsFragment instance_  = (DistributorDetailsFragment) instance;

        instance_.androidInjector = component.createInjector();
        instance_.firebaseAnalytics = component.firebaseAnalytics.get();
        instance_.viewModelFactory = component.viewModelFactoryProvider.get();
        // The fragment's orderRecord field is filled from the component's session provider. That
        // is the value the distributor-details click later reads and requires to be non-null.
        instance_.orderRecord = component.session.get();
    }
}
