/*
 * Builds one of four objects from two injected providers, chosen by the kind fixed at
 * construction. Kind 0 assembles a Retrofit from an OkHttpClient and a Gson, with a fixed base
 * URL, a Gson converter and an RxJava2 call adapter. Kinds 1 and 2 build the about-us and
 * renew-packages view models, and any other kind builds the logout view model. Each view model
 * pairs a use case from the first provider with an AppExceptionFactory from the second. Both
 * providers are queried on every get().
 */
package app.data;

import app.aboutus.AboutUsViewModel;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import api.usecase.ApiUseCase;
import retrofit2.converter.gson.GsonConverterFactory;
import app.error.AppExceptionFactory;
import app.feature.LogoutViewModel;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import app.logout.LogoutUseCase;
import app.packages.ui.PackagesForRenewViewModel;
import app.request.ChangePlanUseCase;
import retrofit2.Retrofit;

public final class ServiceFactory implements Provider {

    /**
     * Read only in get(); any value above 2 or below 0 selects the logout branch.
     */
    public final int kind;

    public final Provider firstProvider;
    public final Provider secondProvider;

    public ServiceFactory(Provider firstProvider, Provider secondProvider, int kind) {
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
                // Throws if either provider returned null, before the builder is touched.
                Intrinsics.checkNotNullParameter(client, "client");
                Intrinsics.checkNotNullParameter(gson, "gson");

                Retrofit.Builder builder = new Retrofit.Builder();
                builder.callFactory(client);
                builder.baseUrl(BackendUrl.of("https://provider.example/"));
                builder.addConverterFactory(GsonConverterFactory.create(gson));
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync());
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
