package app.renew.basket;

import app.crypto.AbstractCipherHelper;
import app.error.AppExceptionFactory;
import app.factory.SettingsUseCase;
import app.di2.ServiceFactory;
import app.purchase.CurrenciesUseCase;
import app.purchase.RenewalUseCase;
import app.purchase.RenewalsCheckoutUseCase;

/**
 * Builds a new RenewPackagesViewModel on every get(), resolving each dependency from its provider
 * at that moment.
 */
public final class PackagesFactory
implements ce.c_2 {
    public final we.a_2<SettingsUseCase> settingsProvider;
    public final we.a_2<RenewalUseCase> packagesProvider;
    public final we.a_2<CurrenciesUseCase> rentalProvider;
    public final we.a_2<RenewalsCheckoutUseCase> couponProvider;
    public final we.a_2<AppExceptionFactory> analyticsProvider;
    public final we.a_2<AbstractCipherHelper> dispatcherProvider;

    /**
     * The providers are untyped, so they must be passed in the order the fields declare or get()
     * will fail on a cast.
     */
    public PackagesFactory(we.a_2 provider, we.a_2 provider2, we.a_2 provider3, we.a_2 provider4, we.a_2 provider5, ServiceFactory serviceFactory) {
        this.settingsProvider = provider;
        this.packagesProvider = provider2;
        this.rentalProvider = provider3;
        this.couponProvider = provider4;
        this.analyticsProvider = provider5;
        this.dispatcherProvider = serviceFactory;
    }

    @Override
    public final Object get() {
        return new RenewPackagesViewModel(this.settingsProvider.get(), this.packagesProvider.get(), this.rentalProvider.get(), this.couponProvider.get(), this.analyticsProvider.get(), this.dispatcherProvider.get());
    }
}
