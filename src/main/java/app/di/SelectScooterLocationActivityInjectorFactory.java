/*
 * Produces a SelectScooterLocationActivityInjector for each create call, bound to the component
 * kept from construction.
 */
package app.di;

import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity;

import dagger.android.AndroidInjector;

public final class SelectScooterLocationActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SelectScooterLocationActivityInjectorFactory(AppComponent a) {
        component = a;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((SelectScooterLocationActivity) obj).getClass();
        // The check above throws on a null or wrongly typed activity, so this runs only for a
        // valid one.
        return new SelectScooterLocationActivityInjector(component);
    }
}
