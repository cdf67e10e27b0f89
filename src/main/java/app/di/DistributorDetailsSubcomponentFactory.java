/*
 * Creates a DistributorDetailsMembersInjector for the stored AppComponent. The argument is cast to
 * DistributorDetailsFragment and getClass() is called on it, so a wrong type or null fails here;
 * the instance itself is not passed on.
 */
package app.di;

import com.ixvadex.cablevision.features.distributors.DistributorDetailsFragment;
import dagger.android.AndroidInjector;

public final class DistributorDetailsSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public DistributorDetailsSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((DistributorDetailsFragment) instance).getClass();
        return new DistributorDetailsMembersInjector(component);
    }
}
