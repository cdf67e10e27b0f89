package app.account;

import app.data.AppContentApi;
import app.data.MobileAppApi;
import app.di.DispatcherProvider;
import app.error.AppExceptionFactory;
import factory.Provider;
import inject.ValueProvider;
import app.session.OrderRecord;

/**
 * Builds a new UpdateAddressUseCase on every get(). Each dependency is pulled from its provider
 * per call, so nothing is cached here.
 */
public final class SessionStoreProvider implements Provider {
    public final ValueProvider<MobileAppApi> apiProvider;
    public final ValueProvider<AppContentApi> dbProvider;
    public final ValueProvider<DispatcherProvider> contextProvider;
    public final ValueProvider<OrderRecord> prefsProvider;
    public final ValueProvider<AppExceptionFactory> clockProvider;

    public SessionStoreProvider(ValueProvider<MobileAppApi> apiProvider, ValueProvider<AppContentApi> dbProvider, ValueProvider<OrderRecord> prefsProvider, ValueProvider<AppExceptionFactory> clockProvider, ValueProvider<DispatcherProvider> contextProvider) {
        this.apiProvider = apiProvider;
        this.dbProvider = dbProvider;
        this.prefsProvider = prefsProvider;
        this.clockProvider = clockProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        MobileAppApi mobileAppApi = apiProvider.get();
        AppContentApi appContentApi = dbProvider.get();
        OrderRecord orderRecord = prefsProvider.get();
        // clockProvider supplies the AppExceptionFactory argument, whatever its name suggests.
        AppExceptionFactory clock = clockProvider.get();
        DispatcherProvider dispatcherProvider = contextProvider.get();
        return new UpdateAddressUseCase(mobileAppApi, appContentApi, orderRecord, clock, dispatcherProvider);
    }
}
