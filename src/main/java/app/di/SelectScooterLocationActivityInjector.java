/*
 * Sets the Android injector and view model factory on a SelectScooterLocationActivity from the
 * AppComponent passed to the constructor; no analytics instance is injected.
 */
package app.di;

import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity;

import dagger.android.AndroidInjector;

public final class SelectScooterLocationActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public SelectScooterLocationActivityInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // A non-matching object fails here before either field is written.
        SelectScooterLocationActivity selectScooterLocationActivity = (SelectScooterLocationActivity) obj;
        selectScooterLocationActivity.androidInjector = component.createInjector();
        selectScooterLocationActivity.viewModelFactory = component.viewModelFactory.get();
    }
}
