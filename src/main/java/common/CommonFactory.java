/*
 * One Dagger Factory serves two bindings, picked by kind on each get(). Every call reads both
 * providers and casts their values to what the kind's constructor takes. The providers must
 * therefore come in that order, or the cast throws ClassCastException.
 */
package common;

import api.usecase.ApiUseCase;
import account.AccountDetailsViewModel;
import app.data.CatalogApi;
import app.di.DispatcherProvider;
import app.error.AppExceptionFactory;
import app.usecase.FetchUserInfo;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the about-us loader (kind 0: catalog api, dispatchers) or the account details view model (kind 1). */
public final class CommonFactory implements Factory {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int kind;

    public CommonFactory(Provider firstProvider, Provider secondProvider, int kind) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Only 0 builds ApiUseCase; 1 and every other value fall to AccountDetailsViewModel.
        if (kind == 0) {
            return new ApiUseCase((CatalogApi) firstProvider.get(), (DispatcherProvider) secondProvider.get());
        }
        return new AccountDetailsViewModel((FetchUserInfo) firstProvider.get(), (AppExceptionFactory) secondProvider.get());
    }
}
