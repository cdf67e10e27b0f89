/*
 * Sets only the androidInjector field of a TrackYourOrderActivity; unlike the fragment injectors,
 * it supplies no analytics or view-model factory.
 */
package app.di;

import com.ixvadex.cablevision.features.orders.TrackYourOrderActivity;

import dagger.android.AndroidInjector;

public final class TrackYourOrderMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public TrackYourOrderMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object obj) {
        ((TrackYourOrderActivity) obj).androidInjector = component.createInjector();
    }
}
