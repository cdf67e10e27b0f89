package app.account;

import app.data.AppContentApi;
import app.data.MobileAppApi;
import app.di.DispatcherProvider;
import app.error.AppExceptionFactory;
import factory.Provider;
import inject.ValueProvider;
import app.session.OrderRecord;

/**
 * Takes the same five dependencies as SessionStoreProvider but builds a VerifyOtpUseCase, a new
 * one on every get().
 */
public final class FeatureProvider implements Provider {
    public final ValueProvider<MobileAppApi> apiProvider;
    public final ValueProvider<AppContentApi> dbProvider;
    public final ValueProvider<DispatcherProvider> contextProvider;
    public final ValueProvider<OrderRecord> prefsProvider;
    public final ValueProvider<AppExceptionFactory> clockProvider;

    public FeatureProvider(ValueProvider<MobileAppApi> apiProvider, ValueProvider<AppContentApi> dbProvider, ValueProvider<OrderRecord> prefsProvider, ValueProvider<AppExceptionFactory> clockProvider, ValueProvider<DispatcherProvider> contextProvider) {
        this.apiProvider = apiProvider;
        this.dbProvider = dbProvider;
        this.prefsProvider = prefsProvider;
        this.clockProvider = clockProvider;
        this.contextProvider = contextProvider;
    }

    @Override // factory.Provider
    public final Object get() {
        MobileAppApi mobileAppApi = apiProvider.get();
        AppContentApi appContentApi = dbProvider.get();
        OrderRecord orderRecord = prefsProvider.get();
        // clockProvider supplies the AppExceptionFactory argument.
        AppExceptionFactory clock = clockProvider.get();
        DispatcherProvider dispatcherProvider = contextProvider.get();
        return new VerifyOtpUseCase(mobileAppApi, appContentApi, orderRecord, clock, dispatcherProvider);
    }
}
