/*
 * Fills a SettingsFragment with the Android injector, analytics, session, crashlytics and view
 * model factory fields, reading each from the AppComponent's providers.
 */
package app.di;

import com.ixvadex.cablevision.features.settings.SettingsFragment;

import dagger.android.AndroidInjector;

public final class SettingsFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public SettingsFragmentInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        SettingsFragment settingsFragment = (SettingsFragment) obj;
        settingsFragment.androidInjector = component.createInjector();
        settingsFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        settingsFragment.session = component.session.get();
        // crashlytics is the one field in these injectors taken from
        // component.firebaseCrashlytics.
        settingsFragment.crashlytics = component.firebaseCrashlytics.get();
        settingsFragment.viewModelFactory = component.viewModelFactory.get();
    }
}
