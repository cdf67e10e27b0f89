/*
 * Populates a RegisterSmartcardFragment's Android injector, analytics and view model factory from
 * the AppComponent passed in, reading each provider on every inject.
 */
package app.di;

import com.ixvadex.cablevision.features.authentication.RegisterSmartcardFragment;

import dagger.android.AndroidInjector;

public final class RegisterSmartcardFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public RegisterSmartcardFragmentInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Any other object fails this cast with ClassCastException.
        RegisterSmartcardFragment registerSmartcardFragment = (RegisterSmartcardFragment) obj;
        registerSmartcardFragment.androidInjector = component.createInjector();
        registerSmartcardFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        registerSmartcardFragment.viewModelFactory = component.viewModelFactory.get();
    }
}
