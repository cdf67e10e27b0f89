/*
 * Dagger factory that builds a new RenewPackagesViewModel on every get call, pulling each of its
 * six dependencies from its provider at that moment rather than when the factory is made.
 */
package app.renew.basket;

import app.crypto.AbstractCipherHelper;
import app.error.AppExceptionFactory;
import app.factory.SettingsUseCase;
import app.di2.ServiceFactory;
import app.purchase.CurrenciesUseCase;
import app.purchase.RenewalUseCase;
import app.purchase.RenewalsCheckoutUseCase;

public final class PackagesFactory
implements dagger.internal.Factory {
    public final javax.inject.Provider<SettingsUseCase> settingsProvider;
    public final javax.inject.Provider<RenewalUseCase> packagesProvider;
    public final javax.inject.Provider<CurrenciesUseCase> rentalProvider;
    public final javax.inject.Provider<RenewalsCheckoutUseCase> couponProvider;
    public final javax.inject.Provider<AppExceptionFactory> analyticsProvider;
    public final javax.inject.Provider<AbstractCipherHelper> dispatcherProvider;

    /**
     * The first five providers arrive untyped, so they must be given in the order settings,
     * renewal, currencies, checkout, exception factory; a wrong order still compiles and fails
     * with ClassCastException only when get runs.
     */
    public PackagesFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, ServiceFactory serviceFactory) {
        this.settingsProvider = provider;
        this.packagesProvider = provider2;
        this.rentalProvider = provider3;
        this.couponProvider = provider4;
        this.analyticsProvider = provider5;
        // serviceFactory fills the last constructor argument, so it must itself be a Provider of
        // AbstractCipherHelper.
        this.dispatcherProvider = serviceFactory;
    }

    @Override
    public final Object get() {
        return new RenewPackagesViewModel(this.settingsProvider.get(), this.packagesProvider.get(), this.rentalProvider.get(), this.couponProvider.get(), this.analyticsProvider.get(), this.dispatcherProvider.get());
    }
}
