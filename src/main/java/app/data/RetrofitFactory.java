package app.data;

import adapter.RxCallAdapterFactory;
import converter.GsonConverterFactory;
import app.di.DispatcherProvider;
import http.HttpClient;
import inject.Provider;
import json.Gson;
import app.lang.Intrinsics;
import provider.CatalogRepository;
import provision.Supplier;
import rest.Retrofit;
import app.usecase.FetchPackages;

/**
 * Same kind-based pattern as ServiceFactory. For kind 0 the suppliers give the HTTP client and
 * Gson. Other kinds expect CatalogApi and DispatcherProvider, or the casts fail.
 */
public final class RetrofitFactory implements Provider {

    public final int kind;
    public final Supplier firstProvider;
    public final Supplier secondProvider;

    public RetrofitFactory(Supplier firstProvider, Supplier secondProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                HttpClient client = (HttpClient) firstProvider.get();
                Gson gson = (Gson) secondProvider.get();
                Intrinsics.checkNotNullParameter(client, "client");
                Intrinsics.checkNotNullParameter(gson, "gson");

                Retrofit.Builder builder = new Retrofit.Builder();
                builder.callFactory = client;
                // The trailing '/' is required by Retrofit and keeps relative endpoint paths under
                // api/v2.
                builder.baseUrl("https://mobappcmsapi.provider.example/api/v2/");
                builder.converterFactories.add(new GsonConverterFactory(gson));
                builder.callAdapterFactories.add(new RxCallAdapterFactory(true));
                return builder.build();
            }
            case 1:
                return new CatalogRepository(
                        (CatalogApi) firstProvider.get(),
                        (DispatcherProvider) secondProvider.get()
                );
            // Any kind other than 0 or 1 builds FetchPackages.
            default:
                return new FetchPackages(
                        (CatalogApi) firstProvider.get(),
                        (DispatcherProvider) secondProvider.get()
                );
        }
    }
}
