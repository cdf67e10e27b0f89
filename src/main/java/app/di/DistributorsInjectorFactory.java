/*
 * Returns a DistributorsMembersInjector bound to the component once the given object is confirmed
 * to be a DistributorsFragment.
 */
package app.di;

import com.ixvadex.cablevision.features.distributors.DistributorsFragment;

import dagger.android.AndroidInjector;

public final class DistributorsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public DistributorsInjectorFactory(AppComponent component) { this.component = component; }

    @Override
    public AndroidInjector create(Object obj) {
        ((DistributorsFragment) obj).getClass();
        return new DistributorsMembersInjector(component);
    }
}
