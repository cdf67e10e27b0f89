/*
 * Each get returns a newly built PackagesScreenInjectorFactory that receives the AppComponent's
 * selfReference.
 */
package app.di;

public final class PackagesScreenInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public PackagesScreenInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new PackagesScreenInjectorFactory(component.selfReference);
    }
}
