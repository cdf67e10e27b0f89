package app.data;

import app.aboutus.AboutUsViewModel;
import adapter.RxCallAdapterFactory;
import api.usecase.ApiUseCase;
import converter.GsonConverterFactory;
import app.error.AppExceptionFactory;
import app.feature.LogoutViewModel;
import http.HttpClient;
import inject.Provider;
import json.Gson;
import app.lang.Intrinsics;
import app.logout.LogoutUseCase;
import app.packages.ui.PackagesForRenewViewModel;
import provision.Supplier;
import app.request.ChangePlanUseCase;
import rest.Retrofit;

/**
 * One provider class serves several bindings. kind picks what get() builds, and the two suppliers
 * must yield the types that case casts to, or get() throws ClassCastException.
 */
public final class ServiceFactory implements Provider {

    public final int kind;

    public final Supplier firstProvider;
    public final Supplier secondProvider;

    public ServiceFactory(Supplier firstProvider, Supplier secondProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Any kind other than 0, 1 or 2 builds the logout view model.
        switch (kind) {
            case 0: {
                // For kind 0, the first supplier gives the HTTP client used as call factory and
                // the second gives the Gson used for conversion.
                HttpClient client = (HttpClient) firstProvider.get();
                Gson gson = (Gson) secondProvider.get();
                Intrinsics.checkNotNullParameter(client, "client");
                Intrinsics.checkNotNullParameter(gson, "gson");

                Retrofit.Builder builder = new Retrofit.Builder();
                builder.callFactory = client;
                // Retrofit requires a base URL ending in '/', so relative endpoint paths resolve
                // under it.
                builder.baseUrl("https://provider.example/");
                builder.converterFactories.add(new GsonConverterFactory(gson));
                builder.callAdapterFactories.add(new RxCallAdapterFactory(true));
                // A new Retrofit instance is built on each get().
                return builder.build();
            }
            case 1:
                return new AboutUsViewModel(
                        (ApiUseCase) firstProvider.get(),
                        (AppExceptionFactory) secondProvider.get());
            case 2:
                return new PackagesForRenewViewModel(
                        (ChangePlanUseCase) firstProvider.get(),
                        (AppExceptionFactory) secondProvider.get());
            default:
                return new LogoutViewModel(
                        (LogoutUseCase) firstProvider.get(),
                        (AppExceptionFactory) secondProvider.get());
        }
    }
}
