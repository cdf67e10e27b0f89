/*
 * A Dagger Factory with a single binding: every get() pulls all six providers and builds a new
 * FetchAccessUseCase, with nothing cached.
 */
package geocoding;

import android.app.Application;
import app.access.FetchAccessUseCase;
import app.data.AppContentApi;
import app.data.MobileAppApi;
import app.di.DispatcherProvider;
import app.error.AppExceptionFactory;
import app.session.OrderRecord;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the access-key use case (FetchAccessUseCase) that the splash screen's view model runs. */
public final class DistributorProvider implements Factory {
    public final Provider apiProvider;
    public final Provider contentApiProvider;
    public final Provider sessionProvider;
    public final Provider exceptionFactoryProvider;
    public final Provider dispatchersProvider;
    public final Provider applicationProvider;

    /**
     * Only stores the providers; none is read until get().
     */
    public DistributorProvider(Provider apiProvider, Provider contentApiProvider, Provider sessionProvider, Provider exceptionFactoryProvider, Provider dispatchersProvider, Provider applicationProvider) {
        this.apiProvider = apiProvider;
        this.contentApiProvider = contentApiProvider;
        this.sessionProvider = sessionProvider;
        this.exceptionFactoryProvider = exceptionFactoryProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        // The constructor receives the providers in one order and the use case takes them in
        // another. The dispatcher, passed fifth, goes first, and the api, passed first, goes
        // second. Each cast must match the value its field's provider gives, or get() throws
        // ClassCastException.
        return new FetchAccessUseCase((DispatcherProvider) dispatchersProvider.get(), (MobileAppApi) apiProvider.get(), (AppContentApi) contentApiProvider.get(),
                (OrderRecord) sessionProvider.get(), (AppExceptionFactory) exceptionFactoryProvider.get(), (Application) applicationProvider.get());
    }
}
