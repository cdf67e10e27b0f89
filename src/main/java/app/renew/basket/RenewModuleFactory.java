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

/**
 * Builds a new RenewBasketViewModel on every get(), taking each dependency from its provider at
 * that moment.
 */
public final class RenewModuleFactory
implements ce.c_2 {
    public final we.a_2<SettingsUseCase> settingsProvider;
    public final we.a_2<UpdateSubscriptionUseCase> scooterRepository;
    public final we.a_2<PaymentMethodsUseCase> packagesProvider;
    public final we.a_2<DurationUseCase> rentalProvider;
    public final we.a_2<OrderPaymentUseCase> paymentProvider;
    public final we.a_2<CurrenciesUseCase> accountProvider;
    public final we.a_2<BasketUseCase> areaRepository;
    public final we.a_2<OrderBasketUseCase> couponProvider;
    public final we.a_2<AppExceptionFactory> analyticsProvider;
    public final we.a_2<AbstractCipherHelper> dispatcherProvider;

    /**
     * The parameters are untyped, so providers must arrive in the order the fields declare; the
     * field names do not match their generic types, and the generic types are what count.
     */
    public RenewModuleFactory(we.a_2 provider, we.a_2 provider2, we.a_2 provider3, we.a_2 provider4, we.a_2 provider5, we.a_2 provider6, we.a_2 provider7, we.a_2 provider8, we.a_2 provider9, ServiceFactory provider10) {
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
        // Argument order must match the RenewBasketViewModel constructor, since each value comes
        // from an untyped provider.
        return new RenewBasketViewModel(this.settingsProvider.get(), this.scooterRepository.get(), this.packagesProvider.get(), this.rentalProvider.get(), this.paymentProvider.get(), this.accountProvider.get(), this.areaRepository.get(), this.couponProvider.get(), this.analyticsProvider.get(), this.dispatcherProvider.get());
    }
}
