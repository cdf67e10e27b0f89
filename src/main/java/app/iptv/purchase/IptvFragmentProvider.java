package app.iptv.purchase;

import app.basket.data.CreateRequestUseCase;
import app.basket.data.LoginUseCase;
import app.error.AppExceptionFactory;

public final class IptvFragmentProvider implements ce.c_2 {
    public final we.a_2<LoginUseCase> accountsProvider;
    public final we.a_2<AppExceptionFactory> analyticsProvider;
    public final we.a_2<CreateRequestUseCase> repositoryProvider;

    /**
     * The argument order differs from the field order: the first provider fills repositoryProvider
     * with the create-request use case.
     */
    public IptvFragmentProvider(we.a_2<CreateRequestUseCase> provider, we.a_2<LoginUseCase> provider2, we.a_2<AppExceptionFactory> provider3) {
        this.repositoryProvider = provider;
        this.accountsProvider = provider2;
        this.analyticsProvider = provider3;
    }

    @Override
    public final Object get() {
        // Each get pulls fresh dependencies from the providers and builds a new
        // AddExistingIptvViewModel.
        CreateRequestUseCase createRequestUseCase = this.repositoryProvider.get();
        LoginUseCase loginUseCase = this.accountsProvider.get();
        AppExceptionFactory appExceptionFactory = this.analyticsProvider.get();
        return new AddExistingIptvViewModel(createRequestUseCase, loginUseCase, appExceptionFactory);
    }
}
