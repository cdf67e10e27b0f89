/*
 * Injection provider that builds one of two user-info use cases from five untyped providers. The
 * kind decides both the class that is built and what each provider slot must supply, since each
 * value is cast to its expected type on every get().
 */
package interactors;

import app.account.*;
import app.data.MobileAppApi;
import app.di.DispatcherProvider;
import app.error.AppExceptionFactory;
import javax.inject.Provider;
import app.usecase.FetchLoggedInUserInfo;
import app.usecase.FetchUserInfo;
import app.session.OrderRecord;

/**
 * Kind 0 builds GetCustomerInfoUseCase; any other kind builds FetchLoggedInUserInfo. Every
 * get() makes a new instance.
 */
public final class VerificationInteractorFactory implements Provider {
    /**
     * Fixed at construction; 0 selects the customer-info wiring and every other value selects the
     * logged-in-user wiring.
     */
    public final int kind;
    /**
     * The slots hold different types per kind, so a provider in the wrong slot surfaces as a
     * ClassCastException only when get() runs.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;

    public VerificationInteractorFactory(Provider valueProvider, Provider valueProvider2, Provider valueProvider3, Provider valueProvider4, Provider valueProvider5, int i) {
        this.kind = i;
        this.firstProvider = valueProvider;
        this.secondProvider = valueProvider2;
        this.thirdProvider = valueProvider3;
        this.fourthProvider = valueProvider4;
        this.fifthProvider = valueProvider5;
    }

    @Override // factory.Provider
    public final Object get() {
        switch (this.kind) {
            case 0: {
                MobileAppApi mobileAppApi = (MobileAppApi) this.firstProvider.get();
                OrderRecord orderRecord = (OrderRecord) this.secondProvider.get();
                // In kind 0 the third slot must supply a FetchNotificationsUseCase, whatever the
                // local variable is called.
                FetchNotificationsUseCase updatePlaceUseCase = (FetchNotificationsUseCase) this.thirdProvider.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.fourthProvider.get();
                AppExceptionFactory appExceptionFactory = (AppExceptionFactory) this.fifthProvider.get();
                // The dispatcher is read from the fourth slot but passed first; the constructor's
                // argument order differs from the slot order.
                return new GetCustomerInfoUseCase(dispatcherProvider, mobileAppApi, orderRecord, appExceptionFactory, updatePlaceUseCase);
            }
            default: {
                MobileAppApi mobileAppApi = (MobileAppApi) this.firstProvider.get();
                // In this branch the slots shift: the second supplies FetchUserInfo, the third the
                // OrderRecord, and the fifth the dispatcher.
                FetchUserInfo fetchUserInfo = (FetchUserInfo) this.secondProvider.get();
                OrderRecord orderRecord = (OrderRecord) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory = (AppExceptionFactory) this.fourthProvider.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.fifthProvider.get();
                return new FetchLoggedInUserInfo(dispatcherProvider, mobileAppApi, orderRecord, appExceptionFactory, fetchUserInfo);
            }
        }
    }
}
