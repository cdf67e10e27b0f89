/*
 * Returns a TrackYourOrderDetailsFragmentInjector bound to the component once the given object is
 * confirmed to be a TrackYourOrderDetailsFragment.
 */
package app.di;

import com.ixvadex.cablevision.features.orders.TrackYourOrderDetailsFragment;

import dagger.android.AndroidInjector;

public final class TrackYourOrderDetailsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public TrackYourOrderDetailsInjectorFactory(AppComponent component) { this.component = component; }

    @Override
    public AndroidInjector create(Object obj) {
        ((TrackYourOrderDetailsFragment) obj).getClass();
        return new TrackYourOrderDetailsFragmentInjector(component);
    }
}
