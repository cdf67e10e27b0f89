/*
 * Each get() constructs a new RenewOnlineInjectorFactory from the selfReference field of the
 * component given at construction.
 */
package app.di;

public final class RenewOnlineInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public RenewOnlineInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new RenewOnlineInjectorFactory(this.component.selfReference);
    }
}
