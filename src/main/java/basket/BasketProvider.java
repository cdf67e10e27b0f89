/*
 * A Dagger factory shared by two use cases: kind 0 builds SendContactUsUseCase, and any other kind
 * builds CheckoutBasketUseCase, each time get is called.
 */
package basket;

import app.data.MobileAppApi;
import app.di.DispatcherProvider;
import app.error.AppExceptionFactory;
import app.purchase.CheckoutBasketUseCase;
import app.session.OrderRecord;
import app.usecase.FetchUserInfo;
import app.usecase.SendContactUsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the contact-us sender (kind 0: api, session, user info, errors, dispatchers) or the
 * basket checkout (kind 1: api, session, dispatchers, errors; the fifth provider is not read).
 */
public final class BasketProvider implements Factory {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    /**
     * Only zero is tested, so kind 1 and every other non-zero value lead to the checkout.
     */
    public final int kind;

    public BasketProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, int kind) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            // The dispatchers come from fifthProvider and the FetchUserInfo from thirdProvider, so
            // the providers are read in a different order from the constructor's arguments.
            return new SendContactUsUseCase((DispatcherProvider) fifthProvider.get(), (MobileAppApi) firstProvider.get(), (OrderRecord) secondProvider.get(),
                    (AppExceptionFactory) fourthProvider.get(), (FetchUserInfo) thirdProvider.get());
        }
        // Here thirdProvider supplies the dispatchers, and fifthProvider is never read.
        return new CheckoutBasketUseCase((DispatcherProvider) thirdProvider.get(), (MobileAppApi) firstProvider.get(), (OrderRecord) secondProvider.get(),
                (AppExceptionFactory) fourthProvider.get());
    }
}
