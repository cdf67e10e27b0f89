/*
 * Dagger factory with two providers whose variant picks what each get builds: 0 a cipher chosen by
 * API level, 1 the Retrofit instance, 2 a ChannelSource, 3 a GetDistributorsUseCase, and anything
 * else an InboxViewModel. What each provider must supply depends on the variant, and a wrong
 * pairing fails at the cast. Every call builds a new object.
 */
package app.di2;

import android.app.Application;
import android.os.Build;

import app.di.DispatcherProvider;

import usecase.GetDistributorsUseCase;

import app.provider.ChannelSource;

import app.crypto.KeyStoreAesCipher;
import app.crypto.RsaAesCipher;

import app.data.CatalogApi;

import app.error.AppExceptionFactory;

import app.inbox.InboxViewModel;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.data.BackendUrl;

import app.settings.AppPreferences;

import app.inbox2.InboxUseCase;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class ServiceFactory implements dagger.internal.Factory {
	public final int variant;
	public final javax.inject.Provider firstProvider;
	public final javax.inject.Provider secondProvider;

	public ServiceFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int variant) {
		this.variant = variant;
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	@Override
	public final Object get() {
		switch (this.variant) {
			case 0: {
				AppPreferences prefUtils = (AppPreferences) this.firstProvider.get();
				Application application = (Application) this.secondProvider.get();
				Intrinsics.checkNotNullParameter(prefUtils, "prefUtils");
				Intrinsics.checkNotNullParameter(application, "application");
				// API 23 is where the Android Keystore gained AES keys; below it RsaAesCipher is
				// built with both preferences and application, from 23 on KeyStoreAesCipher with
				// preferences only.
				if (Build.VERSION.SDK_INT < 23) {
					return new RsaAesCipher(prefUtils, application);
				}
				return new KeyStoreAesCipher(prefUtils);
			}
			case 1: {
				OkHttpClient client = (OkHttpClient) this.firstProvider.get();
				Gson gson = (Gson) this.secondProvider.get();
				Intrinsics.checkNotNullParameter(client, "client");
				Intrinsics.checkNotNullParameter(gson, "gson");
				Retrofit.Builder builder = new Retrofit.Builder();
				// Using the injected client as call factory sends every request through its
				// timeouts, cache, connection specs and interceptor.
				builder.callFactory(client);
				builder.baseUrl(BackendUrl.of("https://api.example/"));
				GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
				// Bodies are converted with the injected Gson, so its underscore naming policy
				// applies, and the RxJava 2 adapter lets service methods return RxJava 2 types.
				builder.addConverterFactory(converterFactory);
				RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
				builder.addCallAdapterFactory(callAdapterFactory);
				return builder.build();
			}
			case 2: {
				CatalogApi catalogApi = (CatalogApi) this.firstProvider.get();
				DispatcherProvider dispatchers = (DispatcherProvider) this.secondProvider.get();
				return new ChannelSource(catalogApi, dispatchers);
			}
			case 3: {
				CatalogApi catalogApi = (CatalogApi) this.firstProvider.get();
				DispatcherProvider dispatchers = (DispatcherProvider) this.secondProvider.get();
				return new GetDistributorsUseCase(catalogApi, dispatchers);
			}
			default: {
				InboxUseCase useCase = (InboxUseCase) this.firstProvider.get();
				AppExceptionFactory exceptionFactory = (AppExceptionFactory) this.secondProvider.get();
				return new InboxViewModel(useCase, exceptionFactory);
			}
		}
	}
}
