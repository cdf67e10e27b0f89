/*
 * A single javax.inject Provider serves several bindings. The kind, fixed at construction, picks a
 * switch branch in get(). That branch reads the four providers, casts each to what its constructor
 * takes and returns a new object. Seven of the nine branches build a use case from a MobileAppApi,
 * an OrderRecord, an AppExceptionFactory and a DispatcherProvider. In all seven, the dispatcher
 * goes first to the constructor, whatever slot it came from.
 */
package interactors;

import app.account.*;
import activation.ActivateWithCodeUseCase;
import app.data.CatalogApi;
import app.data.MobileAppApi;
import orders.domain.GetOrderDetailsUseCase;
import app.purchase.CurrenciesUseCase;
import app.purchase.DurationUseCase;
import app.di.DispatcherProvider;
import app.error.AppExceptionFactory;
import javax.inject.Provider;
import app.usecase.FetchUserInfo;
import app.iptv.purchase.IptvPurchaseViewModel;
import app.basket.data.ReceiversUseCase;
import app.basket.data.SearchPackagesUseCase;
import app.basket.data.SubmitFormUseCase;
import app.factory.SettingsUseCase;
import app.session.OrderRecord;
import app.request.TvAvailabilityUseCase;
import app.request.UpdateSubscriptionUseCase;

/**
 * Nine bindings chosen by kind: 0 FetchNotificationsUseCase, 1 IptvPurchaseViewModel, 2
 * SearchPackagesUseCase, 3 GetOrderDetailsUseCase, 4 UpdateSubscriptionUseCase, 5 TvAvailabilityUseCase, 6
 * ActivateWithCodeUseCase, 7 CurrenciesUseCase, any other DurationUseCase. Every get() builds a
 * new instance.
 */
public final class InteractorFactory implements Provider {
    /**
     * Nothing changes the kind after construction, so one instance always builds the same type.
     */
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * The four providers are read by position and cast per kind. Slot order differs between kinds,
     * so callers must pass them in the order that kind's branch reads them, or get() throws
     * ClassCastException.
     */
    public InteractorFactory(Provider valueProvider, Provider valueProvider2, Provider valueProvider3, Provider valueProvider4, int i) {
        // Only stores the providers; none is read until get().
        this.kind = i;
        this.firstProvider = valueProvider;
        this.secondProvider = valueProvider2;
        this.thirdProvider = valueProvider3;
        this.fourthProvider = valueProvider4;
    }

    @Override // factory.Provider
    public final Object get() {
        // Every branch calls get() on all four providers, from the first slot to the fourth.
        switch (this.kind) {
            case 0: {
                MobileAppApi mobileAppApi = (MobileAppApi) this.firstProvider.get();
                OrderRecord orderRecord = (OrderRecord) this.secondProvider.get();
                // Kinds 0, 2 and 4 expect the exception factory in the third slot and the
                // dispatcher in the fourth.
                AppExceptionFactory appExceptionFactory = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.fourthProvider.get();
                // The slots come as api, record, exception factory, dispatcher, but the
                // constructor takes the dispatcher first: slot 4 becomes argument 1 and slot 3
                // becomes argument 4.
                return new FetchNotificationsUseCase(dispatcherProvider, mobileAppApi, orderRecord, appExceptionFactory);
            }
            case 1: {
                // Builds a view model, not a use case, from three use cases plus the exception
                // factory.
                SettingsUseCase settingsUseCase = (SettingsUseCase) this.firstProvider.get();
                ReceiversUseCase receiversUseCase = (ReceiversUseCase) this.secondProvider.get();
                SubmitFormUseCase submitFormUseCase = (SubmitFormUseCase) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory = (AppExceptionFactory) this.fourthProvider.get();
                // One of two branches, with kind 5, whose constructor takes the values in slot
                // order. It is the only branch that reads no OrderRecord.
                return new IptvPurchaseViewModel(settingsUseCase, receiversUseCase, submitFormUseCase, appExceptionFactory);
            }
            case 2: {
                MobileAppApi mobileAppApi = (MobileAppApi) this.firstProvider.get();
                OrderRecord orderRecord = (OrderRecord) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.fourthProvider.get();
                // Same slots and argument order as kind 0; only the built type differs.
                return new SearchPackagesUseCase(dispatcherProvider, mobileAppApi, orderRecord, appExceptionFactory);
            }
            case 3: {
                MobileAppApi mobileAppApi = (MobileAppApi) this.firstProvider.get();
                OrderRecord orderRecord = (OrderRecord) this.secondProvider.get();
                // Kinds 3, 6, 7 and the default swap this: the dispatcher is third and the
                // exception factory fourth.
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory = (AppExceptionFactory) this.fourthProvider.get();
                // The constructor order stays dispatcher, api, record, exception factory, so here
                // slot 3 becomes argument 1 and slot 4 becomes argument 4.
                return new GetOrderDetailsUseCase(dispatcherProvider, mobileAppApi, orderRecord, appExceptionFactory);
            }
            case 4: {
                MobileAppApi mobileAppApi = (MobileAppApi) this.firstProvider.get();
                OrderRecord orderRecord = (OrderRecord) this.secondProvider.get();
                AppExceptionFactory appExceptionFactory = (AppExceptionFactory) this.thirdProvider.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.fourthProvider.get();
                // Wired exactly as kinds 0 and 2.
                return new UpdateSubscriptionUseCase(dispatcherProvider, mobileAppApi, orderRecord, appExceptionFactory);
            }
            case 5: {
                // This is the only kind that takes a CatalogApi and FetchUserInfo, and it takes no
                // AppExceptionFactory.
                CatalogApi catalogApi = (CatalogApi) this.firstProvider.get();
                FetchUserInfo fetchUserInfo = (FetchUserInfo) this.secondProvider.get();
                OrderRecord orderRecord = (OrderRecord) this.thirdProvider.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.fourthProvider.get();
                // The OrderRecord comes from the third slot here, not the second, and the
                // dispatcher goes last to the constructor.
                return new TvAvailabilityUseCase(catalogApi, fetchUserInfo, orderRecord, dispatcherProvider);
            }
            case 6: {
                MobileAppApi mobileAppApi = (MobileAppApi) this.firstProvider.get();
                OrderRecord orderRecord = (OrderRecord) this.secondProvider.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory = (AppExceptionFactory) this.fourthProvider.get();
                // Same slot layout as kind 3; a provider list built for kind 0 would fail here
                // when the third slot is cast to DispatcherProvider.
                return new ActivateWithCodeUseCase(dispatcherProvider, mobileAppApi, orderRecord, appExceptionFactory);
            }
            case 7: {
                MobileAppApi mobileAppApi = (MobileAppApi) this.firstProvider.get();
                OrderRecord orderRecord = (OrderRecord) this.secondProvider.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory = (AppExceptionFactory) this.fourthProvider.get();
                // Wired exactly as kinds 3 and 6.
                return new CurrenciesUseCase(dispatcherProvider, mobileAppApi, orderRecord, appExceptionFactory);
            }
            // Any kind outside 0 to 7 lands here.
            default: {
                MobileAppApi mobileAppApi = (MobileAppApi) this.firstProvider.get();
                OrderRecord orderRecord = (OrderRecord) this.secondProvider.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.thirdProvider.get();
                AppExceptionFactory appExceptionFactory = (AppExceptionFactory) this.fourthProvider.get();
                // No branch raises an error, so a mistyped kind still returns an object: a
                // DurationUseCase, as long as the four slots cast the way this branch reads them.
                return new DurationUseCase(dispatcherProvider, mobileAppApi, orderRecord, appExceptionFactory);
            }
        }
    }
}
