/*
 * Builds a new RenewBasketInjectorFactory on each get from the component's selfReference, so calls
 * never share a factory.
 */
package app.di;

public final class RenewBasketInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public RenewBasketInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new RenewBasketInjectorFactory(component.selfReference);
    }
}
