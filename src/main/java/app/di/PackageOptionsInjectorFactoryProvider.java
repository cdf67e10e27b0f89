/*
 * Makes a new PackageOptionsInjectorFactory on every get, wired to component.selfReference instead
 * of the component field directly.
 */
package app.di;

public final class PackageOptionsInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public PackageOptionsInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new PackageOptionsInjectorFactory(component.selfReference);
    }
}
