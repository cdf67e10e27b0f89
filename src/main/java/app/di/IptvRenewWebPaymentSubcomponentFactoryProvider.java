/*
 * Each get call builds a new IptvRenewWebPaymentSubcomponentFactory around the selfReference field
 * of the AppComponent given at construction.
 */
package app.di;

public final class IptvRenewWebPaymentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public IptvRenewWebPaymentSubcomponentFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new IptvRenewWebPaymentSubcomponentFactory(
                component.selfReference);
    }
}
