/*
 * Builds one of ten use cases on each get call, with kind picking which one and four injected
 * providers supplying its dependencies. Every branch passes its constructor the same order:
 * dispatcher, API, session, exception factory. The branches read these from differently ordered
 * provider slots, so the providers passed in must match the layout of the chosen kind. Each call
 * makes a new use case object; whether its dependencies are shared depends on the providers.
 */
package usecases;

import app.factory.*;
import app.basket.data.ListPackagesUseCase;
import app.basket.data.UpdateFormUseCase;
import app.cards.CardsUseCase;
import app.data.MobileAppApi;
import app.di.DispatcherProvider;
import app.error.AppExceptionFactory;
import app.purchase.BasketUseCase;
import orders.domain.CancelOrderUseCase;
import app.request.ChangePlanUseCase;
import app.session.OrderRecord;

public final class CommandUseCaseFactory implements dagger.internal.Factory {
    /**
     * Values 0 to 8 pick a named branch; any other value, including a negative one, builds a
     * BasketUseCase.
     */
    public final int kind;

    /**
     * Slots one and two always hold the API and the session; slots three and four hold the
     * dispatcher and exception factory in an order that varies by kind.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;

    /**
     * The providers are only stored here, and none is called until get runs; the kind comes last,
     * after the four providers.
     */
    public  CommandUseCaseFactory(javax.inject.Provider provider1, javax.inject.Provider provider2,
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
            case 0: //AccountUseCase

                // Kinds 0, 1, 4, 7 and the default read the dispatcher from slot three and the
                // exception factory from slot four.
                MobileAppApi api0 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession0 = (OrderRecord) this.secondProvider.get();
                DispatcherProvider ioDispatcher0 = (DispatcherProvider) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory0 = (AppExceptionFactory) this.fourthProvider.get();

                return new AccountUseCase(ioDispatcher0, api0, appSession0, appExceptionFactory0);

            case 1: //LocationReceiverUseCase

                MobileAppApi api1 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession1 = (OrderRecord) this.secondProvider.get();
                DispatcherProvider ioDispatcher1 = (DispatcherProvider) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory1 = (AppExceptionFactory) this.fourthProvider.get();

                return new LocationReceiverUseCase(ioDispatcher1, api1, appSession1, appExceptionFactory1);

            case 2: //ProfileUseCase

                // Here and for kinds 3, 5, 6 and 8, slot three is the exception factory and slot
                // four the dispatcher; providers wired the other way round fail at these casts.
                MobileAppApi api2 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession2 = (OrderRecord) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory2 = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider ioDispatcher2 = (DispatcherProvider) this.fourthProvider.get();

                return new ProfileUseCase(ioDispatcher2, api2, appSession2, appExceptionFactory2);

            case 3: //PlainUseCase

                MobileAppApi api3 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession3 = (OrderRecord) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory3 = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider ioDispatcher3 = (DispatcherProvider) this.fourthProvider.get();

                // Kind 3 returns an AddMoneyUseCase, using the exception-factory-first layout.
                return new AddMoneyUseCase(ioDispatcher3, api3, appSession3, appExceptionFactory3);

            case 4: //CardsUseCase

                // Kind 4 goes back to the dispatcher-first layout.
                MobileAppApi api4 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession4 = (OrderRecord) this.secondProvider.get();
                DispatcherProvider ioDispatcher4 = (DispatcherProvider) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory4 = (AppExceptionFactory) this.fourthProvider.get();

                return new CardsUseCase(ioDispatcher4, api4, appSession4, appExceptionFactory4);

            case 5: //UpdateFormUseCase

                MobileAppApi api5 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession5 = (OrderRecord) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory5 = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider ioDispatcher5 = (DispatcherProvider) this.fourthProvider.get();

                return new UpdateFormUseCase(ioDispatcher5, api5, appSession5, appExceptionFactory5);

            case 6: //ListPackagesUseCase

                MobileAppApi api6 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession6 = (OrderRecord) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory6 = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider ioDispatcher6 = (DispatcherProvider) this.fourthProvider.get();

                return new ListPackagesUseCase(ioDispatcher6, api6, appSession6, appExceptionFactory6);
            case 7: // CancelOrderUseCase

                MobileAppApi api7 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession7 = (OrderRecord) this.secondProvider.get();
                // Dispatcher-first layout, as for kinds 0, 1 and 4.
                DispatcherProvider ioDispatcher7 = (DispatcherProvider) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory7 = (AppExceptionFactory) this.fourthProvider.get();

                return new CancelOrderUseCase(ioDispatcher7, api7, appSession7, appExceptionFactory7);

            case 8: // ChangePlanUseCase

                MobileAppApi api8 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession8 = (OrderRecord) this.secondProvider.get();
                // Exception-factory-first layout, as for kinds 2, 3, 5 and 6.
                AppExceptionFactory appExceptionFactory8 = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider ioDispatcher8 = (DispatcherProvider) this.fourthProvider.get();

                return new ChangePlanUseCase(ioDispatcher8, api8, appSession8, appExceptionFactory8);

            default: // BasketUseCase

                // Any kind outside 0 to 8 reaches this branch and yields a BasketUseCase, read
                // with the dispatcher-first layout.
                MobileAppApi api9 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession9 = (OrderRecord) this.secondProvider.get();
                DispatcherProvider ioDispatcher9 = (DispatcherProvider) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory9 = (AppExceptionFactory) this.fourthProvider.get();

                return new BasketUseCase(ioDispatcher9, api9, appSession9, appExceptionFactory9);

        }
    }
}
