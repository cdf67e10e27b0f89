/*
 * Supplies a newly built SettingsFragmentInjectorFactory on each get() call, passing the
 * selfReference field of the AppComponent received in the constructor.
 */
package app.di;

public final class SettingsFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public SettingsFragmentInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new SettingsFragmentInjectorFactory(this.component.selfReference);
    }
}
