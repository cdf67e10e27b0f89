/*
 * Fills a PushFragment with only an Android injector and analytics from the AppComponent; unlike
 * most fragments here it gets no view model factory.
 */
package app.di;

import com.ixvadex.cablevision.features.launch.PushFragment;

import dagger.android.AndroidInjector;

public final class PushFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public PushFragmentInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        PushFragment pushFragment = (PushFragment) obj;
        pushFragment.androidInjector = component.createInjector();
        pushFragment.firebaseAnalytics = component.firebaseAnalytics.get();
    }
}
