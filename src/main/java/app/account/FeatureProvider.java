/*
 * Dependency-injection provider that builds a new VerifyOtpUseCase on every get() call, taking one
 * value from each of its five injected providers. It keeps no instance between calls, so any
 * sharing of the dependencies comes from the scopes of the providers passed in.
 */
package app.account;

import app.data.AppContentApi;
import app.data.MobileAppApi;
import app.di.DispatcherProvider;
import app.error.AppExceptionFactory;
import javax.inject.Provider;
import app.session.OrderRecord;

public final class FeatureProvider implements Provider {
    public final Provider<MobileAppApi> apiProvider;
    public final Provider<AppContentApi> dbProvider;
    public final Provider<DispatcherProvider> contextProvider;
    public final Provider<OrderRecord> prefsProvider;
    public final Provider<AppExceptionFactory> clockProvider;

    public FeatureProvider(Provider<MobileAppApi> apiProvider, Provider<AppContentApi> dbProvider, Provider<OrderRecord> prefsProvider, Provider<AppExceptionFactory> clockProvider, Provider<DispatcherProvider> contextProvider) {
        this.apiProvider = apiProvider;
        this.dbProvider = dbProvider;
        this.prefsProvider = prefsProvider;
        this.clockProvider = clockProvider;
        this.contextProvider = contextProvider;
    }

    @Override // factory.Provider
    public final Object get() {
        // Each call reads all five providers in this fixed order before construction, so a
        // provider that creates on demand is invoked on every get().
        MobileAppApi mobileAppApi = apiProvider.get();
        AppContentApi appContentApi = dbProvider.get();
        OrderRecord orderRecord = prefsProvider.get();
        AppExceptionFactory clock = clockProvider.get();
        DispatcherProvider dispatcherProvider = contextProvider.get();
        // The arguments go in the same order as the constructor's parameters, which differs from
        // the order the fields are declared in.
        return new VerifyOtpUseCase(mobileAppApi, appContentApi, orderRecord, clock, dispatcherProvider);
    }
}
