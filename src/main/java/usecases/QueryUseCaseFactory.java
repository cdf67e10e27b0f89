/*
 * Creates one of eight use cases per get call, with the kind fixed at construction choosing which
 * one and four providers supplying the API, session, dispatcher and exception factory. Slots one
 * and two always give the API and session, while slots three and four swap between the first four
 * kinds and the rest, so the wiring must follow the kind. Every branch calls its constructor with
 * dispatcher, API, session and exception factory, and a new object comes back on each call.
 */
package usecases;

import app.factory.*;
import app.account.SendCodeUseCase;
import app.basket.data.ListItemsUseCase;
import app.basket.data.SubmitFormUseCase;
import app.data.MobileAppApi;
import app.di.DispatcherProvider;
import app.error.AppExceptionFactory;
import activation.AccountLinkUseCase;
import app.purchase.OrderPaymentUseCase;
import orders.domain.GetOrdersUseCase;
import app.session.OrderRecord;
import app.receiver.GetAdditionalReceiverFields;

public final class QueryUseCaseFactory implements dagger.internal.Factory {
    /**
     * 0 to 6 choose named branches; any other value builds an OrderPaymentUseCase.
     */
    public final int kind;
    /**
     * Slot one is the API in all eight branches.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;

    /**
     * The int comes after the four providers, matching the other use case factories.
     */
    public QueryUseCaseFactory(javax.inject.Provider provider1, javax.inject.Provider provider2,
                               javax.inject.Provider provider3, javax.inject.Provider provider4, int i) {
        this.kind = i;
        this.firstProvider = provider1;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: //AddressUseCase

                // Kinds 0 to 3 read the exception factory from slot three and the dispatcher from
                // slot four.
                MobileAppApi api0 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession0 = (OrderRecord) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory0 = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider ioDispatcher0 = (DispatcherProvider) this.fourthProvider.get();

                // Providers are read in slot order and then rearranged into the constructor's
                // order.
                return new AddressUseCase(ioDispatcher0, api0, appSession0, appExceptionFactory0);

            case 1: //SendCodeUseCase

                MobileAppApi api1 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession1 = (OrderRecord) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory1 = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider ioDispatcher1 = (DispatcherProvider) this.fourthProvider.get();

                // Kind 1 builds the same type that UseCaseFactory kind 5 reads from its first
                // slot.
                return new SendCodeUseCase(ioDispatcher1, api1, appSession1, appExceptionFactory1);

            case 2: //SubmitFormUseCase

                MobileAppApi api2 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession2 = (OrderRecord) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory2 = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider ioDispatcher2 = (DispatcherProvider) this.fourthProvider.get();

                return new SubmitFormUseCase(ioDispatcher2, api2, appSession2, appExceptionFactory2);

            case 3: //ListItemsUseCase

                MobileAppApi api3 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession3 = (OrderRecord) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory3 = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider ioDispatcher3 = (DispatcherProvider) this.fourthProvider.get();

                return new ListItemsUseCase(ioDispatcher3, api3, appSession3, appExceptionFactory3);

            case 4: //GetOrdersUseCase

                // From kind 4 on, the layout flips to dispatcher in slot three and exception
                // factory in slot four; a provider set wired for kinds 0 to 3 fails at these
                // casts.
                MobileAppApi api4 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession4 = (OrderRecord) this.secondProvider.get();
                DispatcherProvider ioDispatcher4 = (DispatcherProvider) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory4 = (AppExceptionFactory) this.fourthProvider.get();

                return new GetOrdersUseCase(ioDispatcher4, api4, appSession4, appExceptionFactory4);

            case 5: //AccountLinkUseCase

                MobileAppApi api5 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession5 = (OrderRecord) this.secondProvider.get();
                DispatcherProvider ioDispatcher5 = (DispatcherProvider) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory5 = (AppExceptionFactory) this.fourthProvider.get();

                return new AccountLinkUseCase(ioDispatcher5, api5, appSession5, appExceptionFactory5);

            case 6: //GetAdditionalReceiverFields

                MobileAppApi api6 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession6 = (OrderRecord) this.secondProvider.get();
                DispatcherProvider ioDispatcher6 = (DispatcherProvider) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory6 = (AppExceptionFactory) this.fourthProvider.get();

                // Kind 6 uses the dispatcher-first layout, like kinds 4 and 5.
                return new GetAdditionalReceiverFields(ioDispatcher6, api6, appSession6, appExceptionFactory6);

            default: //OrderPaymentUseCase

                // Any kind outside 0 to 6 lands here, also with the dispatcher-first layout.
                MobileAppApi api7 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession7 = (OrderRecord) this.secondProvider.get();
                DispatcherProvider ioDispatcher7 = (DispatcherProvider) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory7 = (AppExceptionFactory) this.fourthProvider.get();

                return new OrderPaymentUseCase(ioDispatcher7, api7, appSession7, appExceptionFactory7);
        }
    }
}
