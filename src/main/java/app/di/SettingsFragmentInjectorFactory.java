/*
 * Creates a SettingsFragmentInjector on each create call after a cast-and-getClass check rejects
 * null and non-SettingsFragment arguments.
 */
package app.di;

import com.ixvadex.cablevision.features.settings.SettingsFragment;

import dagger.android.AndroidInjector;

public final class SettingsFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SettingsFragmentInjectorFactory(AppComponent a) {
        component = a;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((SettingsFragment) obj).getClass();
        return new SettingsFragmentInjector(component);
    }
}
