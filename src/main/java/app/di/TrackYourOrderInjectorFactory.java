/*
 * Returns a TrackYourOrderMembersInjector bound to the component once the object is confirmed to
 * be a TrackYourOrderActivity.
 */
package app.di;

import com.ixvadex.cablevision.features.orders.TrackYourOrderActivity;

import dagger.android.AndroidInjector;

public final class TrackYourOrderInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;
    public TrackYourOrderInjectorFactory(AppComponent component) { this.component = component; }

    @Override
    public AndroidInjector create(Object obj) {
        ((TrackYourOrderActivity) obj).getClass();
        return new TrackYourOrderMembersInjector(component);
    }
}
