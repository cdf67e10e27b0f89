/*
 * Builds one of three objects from two injected providers, chosen by the kind fixed at
 * construction. Kind 0 takes an OkHttpClient and a Gson from the providers and assembles a
 * Retrofit with a fixed base URL, a Gson converter and an RxJava2 call adapter. Kind 1 wraps a
 * CatalogApi and a DispatcherProvider in a StreamingChannelSource, and any other kind wraps them
 * in a FetchPackages. Both providers are asked for a value on every get(), so nothing is cached
 * here.
 */
package app.data;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import app.di.DispatcherProvider;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import app.provider.StreamingChannelSource;
import retrofit2.Retrofit;
import app.usecase.FetchPackages;

public final class RetrofitFactory implements Provider {

    /**
     * Chooses the branch of get(). The casts there assume the two providers yield the types that
     * branch expects; otherwise get() throws ClassCastException.
     */
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public RetrofitFactory(Provider firstProvider, Provider secondProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                OkHttpClient client = (OkHttpClient) firstProvider.get();
                Gson gson = (Gson) secondProvider.get();
                Intrinsics.checkNotNullParameter(client, "client");
                Intrinsics.checkNotNullParameter(gson, "gson");

                Retrofit.Builder builder = new Retrofit.Builder();
                builder.callFactory(client);
                builder.baseUrl(BackendUrl.of("https://mobappcmsapi.provider.example/api/v2/"));
                builder.addConverterFactory(GsonConverterFactory.create(gson));
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync());
                return builder.build();
            }
            case 1:
                return new StreamingChannelSource(
                        (CatalogApi) firstProvider.get(),
                        (DispatcherProvider) secondProvider.get()
                );
            // Any kind other than 0 and 1, for example 2 or -1, lands here.
            default:
                return new FetchPackages(
                        (CatalogApi) firstProvider.get(),
                        (DispatcherProvider) secondProvider.get()
                );
        }
    }
}
