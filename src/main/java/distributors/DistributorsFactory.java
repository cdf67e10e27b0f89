/*
 * A Dagger Factory for three bindings, picked by kind. Each get() reads all three providers anew
 * and builds a new object; nothing is cached. The casts follow the chosen constructor, so
 * providers wired in another order fail with ClassCastException at get(), not at construction.
 */
package distributors;

import app.data.AppContentApi;
import app.data.CatalogApi;
import app.di.DispatcherProvider;
import app.error.AppExceptionFactory;
import app.request.LoadSummaryUseCase;
import app.session.OrderRecord;
import app.usecase.FetchNews;
import dagger.internal.Factory;
import javax.inject.Provider;
import usecase.FilterRepository;
import usecase.GetDistributorsUseCase;

/**
 * Builds the distributors view model (kind 0), the news loader of the home screen (kind 1) or the
 * packages summary loader (kind 2), from three providers in the order of the kind's constructor.
 */
public final class DistributorsFactory implements Factory {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final int kind;

    public DistributorsFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int kind) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // This is the only kind whose third slot holds the exception factory; kinds 1 and
                // 2 take a DispatcherProvider there.
                return new DistributorsViewModel((GetDistributorsUseCase) firstProvider.get(), (FilterRepository) secondProvider.get(), (AppExceptionFactory) thirdProvider.get());
            case 1:
                return new FetchNews((AppContentApi) firstProvider.get(), (OrderRecord) secondProvider.get(), (DispatcherProvider) thirdProvider.get());
            // Kind 2 and every other value, negatives included, land here.
            default:
                return new LoadSummaryUseCase((CatalogApi) firstProvider.get(), (AppContentApi) secondProvider.get(), (DispatcherProvider) thirdProvider.get());
        }
    }
}
