/*
 * Injects a TermsConditionsFragment with only two fields from the AppComponent: an Android
 * injector created per call and the analytics instance from its provider.
 */
package app.di;

import com.ixvadex.cablevision.features.terms.TermsConditionsFragment;

public final class TermsConditionsFragmentMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    public TermsConditionsFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // The cast fails with ClassCastException for any other type; no view-model factory is set
        // for this fragment.
        TermsConditionsFragment instance_ = (TermsConditionsFragment) instance;

        instance_.androidInjector = component.createInjector();
        instance_.firebaseAnalytics = component.firebaseAnalytics.get();
    }

}
