/*
 * Writes the Android injector, analytics instance and view model factory into an
 * AddExistingCVFragment, drawing each from the AppComponent supplied to the constructor.
 */
package app.di;

import com.ixvadex.cablevision.features.iptv.AddExistingCVFragment;

import dagger.android.AndroidInjector;

public final class AddExistingCVFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public AddExistingCVFragmentInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        AddExistingCVFragment addExistingCVFragment = (AddExistingCVFragment) obj;
        // The same component serves every inject call, so each injection calls the providers'
        // get() again rather than reusing earlier values.
        addExistingCVFragment.androidInjector = component.createInjector();
        addExistingCVFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        addExistingCVFragment.viewModelFactory = component.viewModelFactory.get();
    }
}
