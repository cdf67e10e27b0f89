/*
 * Each call to get yields a new RenewPackagesFragmentInjectorFactory constructed with
 * component.selfReference; nothing is cached between calls.
 */
package app.di;

public final class RenewPackagesFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public RenewPackagesFragmentInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new RenewPackagesFragmentInjectorFactory(component.selfReference);
    }
}
