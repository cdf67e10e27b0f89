/*
 * Provides a new IptvCheckoutFragmentInjectorFactory on each get, built from the component's
 * selfReference rather than the component itself.
 */
package app.di;

public final class IptvCheckoutFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public IptvCheckoutFragmentInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new IptvCheckoutFragmentInjectorFactory(
                component.selfReference);
    }
}
