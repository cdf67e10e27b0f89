package app.di2;

import android.app.Application;
import android.os.Build;

import app.di.DispatcherProvider;

import catalog.CatalogRepository;

import app.provider.ChannelSource;

import app.crypto.KeyStoreAesCipher;
import app.crypto.RsaAesCipher;

import app.data.CatalogApi;

import app.error.AppExceptionFactory;

import app.inbox.InboxViewModel;

import og.b0;

import app.settings.AppPreferences;

import app.inbox2.InboxUseCase;

import x8.j_2;

import zf.w_2;

public final class ServiceFactory implements ce.c_2 {
	public final int variant;
	public final we.a_2 firstProvider;
	public final we.a_2 secondProvider;

	public ServiceFactory(we.a_2 firstProvider, we.a_2 secondProvider, int variant) {
		this.variant = variant;
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	@Override
	public final Object get() {
		// The variant fixes what firstProvider and secondProvider must yield. A mismatched
		// provider fails at the cast when get() runs.
		switch (this.variant) {
			case 0: {
				AppPreferences prefUtils = (AppPreferences) this.firstProvider.get();
				Application application = (Application) this.secondProvider.get();
				if_.i_2.f(prefUtils, "prefUtils");
				if_.i_2.f(application, "application");
				// Below API 23 the RSA-based cipher is used, and it also needs the Application.
				// From 23 on, KeyStoreAesCipher needs only the preferences.
				if (Build.VERSION.SDK_INT < 23) {
					return new RsaAesCipher(prefUtils, application);
				}
				return new KeyStoreAesCipher(prefUtils);
			}
			case 1: {
				w_2 client = (w_2) this.firstProvider.get();
				j_2 gson = (j_2) this.secondProvider.get();
				if_.i_2.f(client, "client");
				if_.i_2.f(gson, "gson");
				b0.b_2 builder = new b0.b_2();
				builder.b = client;
				// Keep the trailing slash so relative endpoint paths resolve under this URL and
				// don't replace its last segment.
				builder.a("https://api.example/");
				qg.a_2 converterFactory = new qg.a_2(gson);
				builder.d.add(converterFactory);
				pg.g_2 callAdapterFactory = new pg.g_2(false);
				builder.e.add(callAdapterFactory);
				return builder.b();
			}
			case 2: {
				CatalogApi catalogApi = (CatalogApi) this.firstProvider.get();
				DispatcherProvider dispatchers = (DispatcherProvider) this.secondProvider.get();
				return new ChannelSource(catalogApi, dispatchers);
			}
			case 3: {
				CatalogApi catalogApi = (CatalogApi) this.firstProvider.get();
				DispatcherProvider dispatchers = (DispatcherProvider) this.secondProvider.get();
				return new CatalogRepository(catalogApi, dispatchers);
			}
			// Every variant value other than 0 to 3 builds the inbox view model, including
			// negative values.
			default: {
				InboxUseCase useCase = (InboxUseCase) this.firstProvider.get();
				AppExceptionFactory exceptionFactory = (AppExceptionFactory) this.secondProvider.get();
				return new InboxViewModel(useCase, exceptionFactory);
			}
		}
	}
}
