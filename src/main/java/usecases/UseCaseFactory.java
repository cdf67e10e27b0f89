/*
 * Builds one of fifteen use cases or view models on each get call, chosen by the kind passed at
 * construction and fed by four providers. Most branches make a use case from the API, session,
 * dispatcher and exception factory, always passed to the constructor in dispatcher, API, session,
 * factory order. Four kinds instead build view models from use cases that the providers supply,
 * such as the SendOtpUseCase and VerifyOtpUseCase for kind 1, so those providers must be wired to
 * the right types. Provider order differs by kind, so a provider set fits only the kind it was
 * made for.
 */
package usecases;

import app.factory.*;
import app.access.FetchAccessUseCase;
import app.account.GetCustomerInfoUseCase;
import app.account.UpdateCustomerInfoUseCase;
import app.account.SendCodeUseCase;
import app.account.SendOtpUseCase;
import app.account.StatusCodeUseCase;
import app.account.VerifyOtpUseCase;
import app.authentication.flow.RegisterViewModel;
import app.basket.data.CreateRequestUseCase;
import app.basket.data.ReceiversUseCase;
import app.cards.SelectCardUseCase;
import app.usecase.GetContactUsData;
import app.data.MobileAppApi;
import app.di.DispatcherProvider;
import app.error.AppExceptionFactory;
import app.home.AddExistingAccountViewModel;
import app.purchase.PaymentMethodsUseCase;
import app.purchase.RenewalUseCase;
import app.purchase.RenewalsCheckoutUseCase;
import app.push.ProfileViewModel;
import orders.domain.GetOrdersUseCase;
import orders.domain.GetOrderDetailsUseCase;
import orders.domain.CancelOrderUseCase;
import app.session.OrderRecord;
import app.receiver.AddSlave;
import app.usecase.FetchUserInfo;
import orders.ui.OrdersViewModel;

public final class UseCaseFactory implements dagger.internal.Factory {

    /**
     * Kinds 0 to 13 have named branches; any other value builds a RenewalUseCase.
     */
    public final int kind;

    /**
     * What each slot holds depends on kind: the API and session for plain use cases, but other use
     * cases plus the exception factory or session for the view model kinds.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;

    public UseCaseFactory(javax.inject.Provider provider1, javax.inject.Provider provider2,
                            javax.inject.Provider provider3, javax.inject.Provider provider4, int i) {
        // The providers are only stored here; nothing is fetched until get runs.
        this.kind = i;
        this.firstProvider = provider1;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    @Override
    public final Object get() {
        // Each call builds a new object, so two get calls on one factory yield two distinct
        // instances.
        switch (kind) {
            case 0: //AccountDataUseCase

                // Kinds 0, 2, 4, 6, 7, 8 and 13 read the exception factory from slot three and the
                // dispatcher from slot four.
                MobileAppApi api0 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession0 = (OrderRecord) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory0 = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider ioDispatcher0 = (DispatcherProvider) this.fourthProvider.get();

                return new AccountUseCase2(ioDispatcher0, api0, appSession0, appExceptionFactory0);

            case 1: //RegisterViewModel

                // Slots one and two must yield the OTP use cases, and the session comes from slot
                // four, where the plain use case kinds keep their dispatcher.
                SendOtpUseCase useCase1 = (SendOtpUseCase) this.firstProvider.get();
                VerifyOtpUseCase verifyOtpUseCase = (VerifyOtpUseCase) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory1 = (AppExceptionFactory) this.thirdProvider.get();
                OrderRecord appSession1 = (OrderRecord) this.fourthProvider.get();

                // The view model gets the OTP use cases first, then the exception factory and the
                // session, and no API or dispatcher of its own.
                return new RegisterViewModel(useCase1, verifyOtpUseCase, appExceptionFactory1, appSession1);

            case 2: //StatusCodeUseCase

                // StatusCodeUseCase built here is the same type that kind 9 reads from its second
                // slot.
                MobileAppApi api2 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession2 = (OrderRecord) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory2 = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider ioDispatcher2 = (DispatcherProvider) this.fourthProvider.get();

                return new StatusCodeUseCase(ioDispatcher2, api2, appSession2, appExceptionFactory2);

            case 3: //SelectCardUseCase

                MobileAppApi api3 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession3 = (OrderRecord) this.secondProvider.get();
                // Kind 3 reads the dispatcher from slot three, as kinds 11, 12 and the default do.
                DispatcherProvider ioDispatcher3 = (DispatcherProvider) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory3 = (AppExceptionFactory) this.fourthProvider.get();

                return new SelectCardUseCase(ioDispatcher3, api3, appSession3, appExceptionFactory3);

            case 4: //GetContactUs

                MobileAppApi api4 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession4 = (OrderRecord) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory4 = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider ioDispatcher4 = (DispatcherProvider) this.fourthProvider.get();

                return new GetContactUsData(ioDispatcher4, api4, appSession4, appExceptionFactory4);

            case 5: //AddExistingAccountViewModel

                // Kind 5 takes three use cases from slots one to three and so needs no session;
                // the exception factory sits in slot four.
                SendCodeUseCase useCase5 = (SendCodeUseCase) this.firstProvider.get();
                GetCustomerInfoUseCase repository5 = (GetCustomerInfoUseCase) this.secondProvider.get();
                UpdateCustomerInfoUseCase repository2 = (UpdateCustomerInfoUseCase) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory5 = (AppExceptionFactory) this.fourthProvider.get();

                // The three use cases go into the view model in slot order, followed by the
                // exception factory.
                return new AddExistingAccountViewModel(useCase5, repository5, repository2, appExceptionFactory5);

            case 6: //FetchUserInfo

                // Kind 6 builds FetchUserInfo with the exception-factory-first layout.
                MobileAppApi api6 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession6 = (OrderRecord) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory6 = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider ioDispatcher6 = (DispatcherProvider) this.fourthProvider.get();

                return new FetchUserInfo(ioDispatcher6, api6, appSession6, appExceptionFactory6);

            case 7: //CreateRequestUseCase

                // Kinds 7 and 8 share the exception-factory-first layout.
                MobileAppApi api7 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession7 = (OrderRecord) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory7 = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider ioDispatcher7 = (DispatcherProvider) this.fourthProvider.get();

                return new CreateRequestUseCase(ioDispatcher7, api7, appSession7, appExceptionFactory7);

            case 8: //ReceiversUseCase

                MobileAppApi api8 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession8 = (OrderRecord) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory8 = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider ioDispatcher8 = (DispatcherProvider) this.fourthProvider.get();

                return new ReceiversUseCase(ioDispatcher8, api8, appSession8, appExceptionFactory8);

            case 9: //ProfileViewModel

                // Slot one holds a FetchAccessUseCase and slot two a StatusCodeUseCase, both taken
                // from providers rather than built here.
                FetchAccessUseCase viewModel9 = (FetchAccessUseCase) this.firstProvider.get();
                // The session from slot four is passed last, after the exception factory.
                StatusCodeUseCase useCase9 = (StatusCodeUseCase) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory9 = (AppExceptionFactory) this.thirdProvider.get();
                OrderRecord appSession9 = (OrderRecord) this.fourthProvider.get();

                return new ProfileViewModel(viewModel9, useCase9, appExceptionFactory9, appSession9);

            case 10: //OrdersViewModel

                // Slots one to three hold the orders use cases, and no session is passed to
                // OrdersViewModel.
                GetOrdersUseCase useCase10 = (GetOrdersUseCase) this.firstProvider.get();
                GetOrderDetailsUseCase repository10 = (GetOrderDetailsUseCase) this.secondProvider.get();
                CancelOrderUseCase renewalsUseCase10 = (CancelOrderUseCase) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory10 = (AppExceptionFactory) this.fourthProvider.get();

                // The order use cases go in as list, details and cancel, matching slots one to
                // three.
                return new OrdersViewModel(useCase10, repository10, renewalsUseCase10, appExceptionFactory10);
            case 11: // AddSlave

                // Kinds 11, 12 and the default share the dispatcher-first layout.
                MobileAppApi api11 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession11 = (OrderRecord) this.secondProvider.get();
                DispatcherProvider ioDispatcher11 = (DispatcherProvider) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory11 = (AppExceptionFactory) this.fourthProvider.get();

                return new AddSlave(ioDispatcher11, api11, appSession11, appExceptionFactory11);

            case 12: // RenewalsCheckoutUseCase

                // The renewals checkout uses the dispatcher-first layout, like kind 11.
                MobileAppApi api12 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession12 = (OrderRecord) this.secondProvider.get();
                DispatcherProvider ioDispatcher12 = (DispatcherProvider) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory12 = (AppExceptionFactory) this.fourthProvider.get();

                return new RenewalsCheckoutUseCase(ioDispatcher12, api12, appSession12, appExceptionFactory12);

            case 13: // PaymentMethodsUseCase

                // Kind 13 returns to the exception-factory-first layout.
                MobileAppApi api13 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession13 = (OrderRecord) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory13 = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider ioDispatcher13 = (DispatcherProvider) this.fourthProvider.get();

                return new PaymentMethodsUseCase(ioDispatcher13, api13, appSession13, appExceptionFactory13);

            default: // RenewalUseCase

                // Every kind outside 0 to 13 ends up here, negative values included.
                MobileAppApi api14 = (MobileAppApi) this.firstProvider.get();
                OrderRecord appSession14 = (OrderRecord) this.secondProvider.get();
                DispatcherProvider ioDispatcher14 = (DispatcherProvider) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory14 = (AppExceptionFactory) this.fourthProvider.get();

                return new RenewalUseCase(ioDispatcher14, api14, appSession14, appExceptionFactory14);

        }
    }
}
