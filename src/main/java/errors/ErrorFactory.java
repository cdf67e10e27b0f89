/*
 * Dagger factory that builds one of four types, chosen by factoryId, each from the three providers
 * in constructor order. Every get() call reads all three providers and returns a new instance. Ids
 * 0, 1 and 2 pick AppExceptionFactory, CardSelectionHandler and StreamingFilterDataSource, and any
 * other id falls through to InboxUseCase.
 */
package errors;

import app.error.*;
import android.app.Application;

import app.cards.CardsUseCase;
import app.cards.SelectCardUseCase;
import app.cardselection.CardSelectionHandler;
import app.data.AppContentApi;
import app.data.CatalogApi;
import app.di.DispatcherProvider;
import app.di.StringProvider;
import app.inbox2.InboxUseCase;
import app.logging.ErrorReporter;
import app.provider.StreamingFilterDataSource;
import app.session.OrderRecord;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

public final class ErrorFactory implements Factory {
    public final int factoryId;
    public final Provider firstDependency;
    public final Provider secondDependency;
    public final Provider thirdDependency;

    public ErrorFactory(Provider provider, Provider provider2, Provider provider3, int factoryId) {
        this.factoryId = factoryId;
        this.firstDependency = provider;
        this.secondDependency = provider2;
        this.thirdDependency = provider3;
    }

    @Override
    public final Object get() {
        // The providers must supply the types cast for the chosen id, or a ClassCastException
        // follows. For example, id 1 expects CardsUseCase, SelectCardUseCase and an
        // AppExceptionFactory, which is the type that id 0 builds.
        switch (this.factoryId) {
            case 0:
                return new AppExceptionFactory((StringProvider) this.firstDependency.get(), (Gson) this.secondDependency.get(), (ErrorReporter) this.thirdDependency.get());
            case 1:
                return new CardSelectionHandler((CardsUseCase) this.firstDependency.get(), (SelectCardUseCase) this.secondDependency.get(), (AppExceptionFactory) this.thirdDependency.get());
            case 2:
                return new StreamingFilterDataSource((CatalogApi) this.firstDependency.get(), (DispatcherProvider) this.secondDependency.get(), (Application) this.thirdDependency.get());
            default:
                return new InboxUseCase((AppContentApi) this.firstDependency.get(), (OrderRecord) this.secondDependency.get(), (DispatcherProvider) this.thirdDependency.get());
        }
    }
}
