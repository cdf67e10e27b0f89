/*
 * Dagger factory that creates a fresh RenewBasketViewModel on every get call, asking each of its
 * ten providers for a dependency at that moment and passing them positionally to the view model's
 * constructor.
 */
package app.renew.basket;

import app.crypto.AbstractCipherHelper;
import app.error.AppExceptionFactory;
import app.factory.SettingsUseCase;
import app.di2.ServiceFactory;
import app.purchase.BasketUseCase;
import app.purchase.CurrenciesUseCase;
import app.purchase.DurationUseCase;
import app.purchase.OrderBasketUseCase;
import app.purchase.OrderPaymentUseCase;
import app.purchase.PaymentMethodsUseCase;
import app.request.UpdateSubscriptionUseCase;

public final class RenewModuleFactory
implements dagger.internal.Factory {
    public final javax.inject.Provider<SettingsUseCase> settingsProvider;
    public final javax.inject.Provider<UpdateSubscriptionUseCase> scooterRepository;
    public final javax.inject.Provider<PaymentMethodsUseCase> packagesProvider;
    public final javax.inject.Provider<DurationUseCase> rentalProvider;
    public final javax.inject.Provider<OrderPaymentUseCase> paymentProvider;
    public final javax.inject.Provider<CurrenciesUseCase> accountProvider;
    public final javax.inject.Provider<BasketUseCase> areaRepository;
    public final javax.inject.Provider<OrderBasketUseCase> couponProvider;
    public final javax.inject.Provider<AppExceptionFactory> analyticsProvider;
    public final javax.inject.Provider<AbstractCipherHelper> dispatcherProvider;

    /**
     * The constructor fills the fields strictly in parameter order, so provider2 must yield an
     * UpdateSubscriptionUseCase, provider3 a PaymentMethodsUseCase, and so on; because the first
     * nine are untyped, a misordered provider compiles and only fails with ClassCastException
     * inside get.
     */
    public RenewModuleFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8, javax.inject.Provider provider9, ServiceFactory provider10) {
        this.settingsProvider = provider;
        this.scooterRepository = provider2;
        this.packagesProvider = provider3;
        this.rentalProvider = provider4;
        this.paymentProvider = provider5;
        this.accountProvider = provider6;
        this.areaRepository = provider7;
        this.couponProvider = provider8;
        this.analyticsProvider = provider9;
        this.dispatcherProvider = provider10;
    }

    @Override
    public final Object get() {
        // Each call asks every provider again, so whether two view models share a dependency
        // depends only on how that provider is scoped.
        return new RenewBasketViewModel(this.settingsProvider.get(), this.scooterRepository.get(), this.packagesProvider.get(), this.rentalProvider.get(), this.paymentProvider.get(), this.accountProvider.get(), this.areaRepository.get(), this.couponProvider.get(), this.analyticsProvider.get(), this.dispatcherProvider.get());
    }
}
