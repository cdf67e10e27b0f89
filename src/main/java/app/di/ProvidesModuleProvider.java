/*
 * Acts as four providers in one class: kind picks which dependency is derived from the wrapped
 * provider's value, which is read again on each get().
 */
package app.di;

import android.content.SharedPreferences;

import com.ixvadex.cablevision.app.App;

import app.data.AppContentApi;
import app.data.JsonContentTypeInterceptor;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import retrofit2.Retrofit;

public final class ProvidesModuleProvider implements javax.inject.Provider { public final int kind;
    public final javax.inject.Provider provider;
  public ProvidesModuleProvider(javax.inject.Provider provider, int kind) { this.kind = kind; this.provider = provider;
}

@Override
public Object get() { switch (kind) {
        case 0:App app = (App) provider.get();
            Intrinsics.checkNotNullParameter(app, "app");
            // Kind 0 returns the App unchanged once the null check has passed.
            return app;
        case 1:SharedPreferences prefs = (SharedPreferences) provider.get();
            Intrinsics.checkNotNullParameter(prefs, "prefs");
            return RxSharedPreferences.create(prefs);
        case 2: OkHttpClient client = (OkHttpClient) provider.get();
            Intrinsics.checkNotNullParameter(client, "client");
            // newBuilder starts from the existing client's settings, so the result is a second
            // client with JsonContentTypeInterceptor added while the input client stays without
            // it.
            OkHttpClient.Builder builder = client.newBuilder(); builder.interceptors().add(new JsonContentTypeInterceptor());
            return builder.build();
        // Kind 3 and any other unlisted value land here and expect a Retrofit instance.
        default:
            Retrofit retrofit = (Retrofit) provider.get();
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            AppContentApi api = retrofit.create(AppContentApi.class);
            // Enforces the non-null provider contract, so a null service fails here instead of at
            // a later use.
            if(api == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            return api;
    }
}
}
