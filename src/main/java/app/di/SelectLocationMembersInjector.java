/*
 * Sets only the androidInjector of a SelectLocationFromMapActivity, from the component's
 * createInjector; a wrong instance type throws ClassCastException before it is set.
 */
package app.di;

import com.ixvadex.cablevision.features.authentication.SelectLocationFromMapActivity;

import dagger.android.AndroidInjector;

public final class SelectLocationMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public SelectLocationMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        SelectLocationFromMapActivity selectLocationFromMapActivity = (SelectLocationFromMapActivity) instance;
        selectLocationFromMapActivity.androidInjector = component.createInjector();
    }

}
