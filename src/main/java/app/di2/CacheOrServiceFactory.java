package app.di2;

import android.app.Application;

import app.data.CatalogApi;

import java.io.File;

import og.b0;

public final class CacheOrServiceFactory implements ce.c_2 {
	public final int variant;
	public final we.a_2 provider;

	public CacheOrServiceFactory(we.a_2 provider, int variant) {
		this.variant = variant;
		this.provider = provider;
	}

	@Override
	public final Object get() {
		// The variant fixes what provider must yield. 0 needs an Application, and any other value
		// needs a b0. A mismatch fails at the cast.
		switch (this.variant) {
			case 0:
				Application application = (Application) this.provider.get();
				if_.i_2.f(application, "application");
				File cacheDir = application.getCacheDir();
				if_.i_2.e(cacheDir, "application.cacheDir");
				return new zf.c_2(cacheDir);
			default:
				b0 retrofit = (b0) this.provider.get();
				if_.i_2.f(retrofit, "retrofit");
				CatalogApi catalogApi = retrofit.b(CatalogApi.class);
				if (catalogApi != null) {
					return catalogApi;
				}
				// A null service is refused here, so injection fails at once and not later at
				// first use.
				throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
	}
}
