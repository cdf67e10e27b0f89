/*
 * Dagger factory that, on each get, pulls a CreateRequestUseCase, a LoginUseCase and an
 * AppExceptionFactory from its providers and builds a new AddExistingIptvViewModel from them, in
 * that order.
 */
package app.iptv.purchase;

import app.basket.data.CreateRequestUseCase;
import app.basket.data.LoginUseCase;
import app.error.AppExceptionFactory;

public final class IptvFragmentProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<LoginUseCase> accountsProvider;
    public final javax.inject.Provider<AppExceptionFactory> analyticsProvider;
    public final javax.inject.Provider<CreateRequestUseCase> repositoryProvider;

    /**
     * Arguments arrive as request use case, login use case and exception factory, and are stored
     * in repositoryProvider, accountsProvider and analyticsProvider respectively.
     */
    public IptvFragmentProvider(javax.inject.Provider<CreateRequestUseCase> provider, javax.inject.Provider<LoginUseCase> provider2, javax.inject.Provider<AppExceptionFactory> provider3) {
        this.repositoryProvider = provider;
        this.accountsProvider = provider2;
        this.analyticsProvider = provider3;
    }

    @Override
    public final Object get() {
        CreateRequestUseCase createRequestUseCase = this.repositoryProvider.get();
        LoginUseCase loginUseCase = this.accountsProvider.get();
        AppExceptionFactory appExceptionFactory = this.analyticsProvider.get();
        return new AddExistingIptvViewModel(createRequestUseCase, loginUseCase, appExceptionFactory);
    }
}
