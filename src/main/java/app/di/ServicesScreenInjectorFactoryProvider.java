/*
 * Every get returns a new ServicesScreenInjectorFactory constructed from the AppComponent's
 * selfReference field.
 */
package app.di;

public final class ServicesScreenInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public ServicesScreenInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new ServicesScreenInjectorFactory(component.selfReference);
    }
}
