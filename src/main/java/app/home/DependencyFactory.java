/*
 * Dagger factory that builds a new HomeViewModel from six injected providers. The constructor only
 * stores the providers; nothing is resolved until get() is called. Go by the type parameters, not
 * the field names: accountRepoProvider supplies FetchPromos, packageRepoProvider FetchPackages,
 * iptvRepoProvider FetchLoggedInUserInfo, settingsRepoProvider FetchNews, networkProvider
 * AppExceptionFactory and cacheProvider OrderRecord.
 */
package app.home;

import app.error.AppExceptionFactory;
import app.session.OrderRecord;
import app.usecase.FetchLoggedInUserInfo;
import app.usecase.FetchNews;
import app.usecase.FetchPackages;
import app.usecase.FetchPromos;

/**
 * Defines a provider for the HomeViewModel.
 */
public final class DependencyFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<FetchPromos> accountRepoProvider;

    public final javax.inject.Provider<FetchPackages> packageRepoProvider;

    public final javax.inject.Provider<FetchLoggedInUserInfo> iptvRepoProvider;

    public final javax.inject.Provider<FetchNews> settingsRepoProvider;

    public final javax.inject.Provider<AppExceptionFactory> networkProvider;

    public final javax.inject.Provider<OrderRecord> cacheProvider;

    public DependencyFactory(javax.inject.Provider<FetchPromos> accountRepoProvider,
                             javax.inject.Provider<FetchPackages> packageRepoProvider,
                             javax.inject.Provider<FetchLoggedInUserInfo> iptvRepoProvider,
                             javax.inject.Provider<FetchNews> settingsRepoProvider,
                             javax.inject.Provider<AppExceptionFactory> networkProvider,
                             javax.inject.Provider<OrderRecord> cacheProvider) {
        this.accountRepoProvider = accountRepoProvider;
        this.packageRepoProvider = packageRepoProvider;
        this.iptvRepoProvider = iptvRepoProvider;
        this.settingsRepoProvider = settingsRepoProvider;
        this.networkProvider = networkProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Each call asks every provider for an instance and returns a fresh HomeViewModel, so whether
     * the six dependencies are shared between view models depends on how the providers are bound.
     */
    @java.lang.Override
    public Object get() {
        final var accountRepo = this.accountRepoProvider.get();
        final var packageRepo = this.packageRepoProvider.get();
        final var iptvRepo = this.iptvRepoProvider.get();
        final var settingsRepo = this.settingsRepoProvider.get();
        final var network = this.networkProvider.get();
        final var cach = this.cacheProvider.get();
        // Arguments are passed by position in the order promos, packages, logged-in user info,
        // news, exception factory, order record; a change to the HomeViewModel constructor's
        // parameter order must be mirrored here.
        return new HomeViewModel(accountRepo,
                packageRepo,
                iptvRepo,
                settingsRepo,
                network,
                cach);
    }

}
