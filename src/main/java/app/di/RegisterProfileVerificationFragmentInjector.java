/*
 * Injects a RegisterProfileVerificationFragment with the Android injector, analytics and view
 * model factory, each obtained from a provider on the AppComponent stored at construction.
 */
package app.di;

import com.ixvadex.cablevision.features.authentication.RegisterProfileVerificationFragment;

import dagger.android.AndroidInjector;

public final class RegisterProfileVerificationFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public RegisterProfileVerificationFragmentInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // The cast fails with ClassCastException for other objects, before any field of the
        // fragment is written.
        RegisterProfileVerificationFragment registerProfileVerificationFragment = (RegisterProfileVerificationFragment) obj;
        registerProfileVerificationFragment.androidInjector = component.createInjector();
        registerProfileVerificationFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        registerProfileVerificationFragment.viewModelFactory = component.viewModelFactory.get();
    }
}
