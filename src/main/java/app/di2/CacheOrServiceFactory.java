/*
 * Dagger factory that builds a new object from its single provider on each get: variant 0 makes an
 * OkHttp disk cache in the application's cache directory, and any other variant creates the
 * CatalogApi service from Retrofit.
 */
package app.di2;

import android.app.Application;

import app.data.CatalogApi;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class CacheOrServiceFactory implements dagger.internal.Factory {
	public final int variant;
	public final javax.inject.Provider provider;

	public CacheOrServiceFactory(javax.inject.Provider provider, int variant) {
		this.variant = variant;
		this.provider = provider;
	}

	@Override
	public final Object get() {
		switch (this.variant) {
			case 0:
				Application application = (Application) this.provider.get();
				Intrinsics.checkNotNullParameter(application, "application");
				File cacheDir = application.getCacheDir();
				Intrinsics.checkNotNullExpressionValue(cacheDir, "application.cacheDir");
				// 10 * 1024 * 1024 gives a 10,485,760-byte size limit, computed as a long.
				return new okhttp3.Cache(cacheDir, 10L * 1024 * 1024);
			default:
				Retrofit retrofit = (Retrofit) this.provider.get();
				Intrinsics.checkNotNullParameter(retrofit, "retrofit");
				CatalogApi catalogApi = retrofit.create(CatalogApi.class);
				if (catalogApi != null) {
					return catalogApi;
				}
				// Dagger requires a non-@Nullable provision to never yield null.
				throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
	}
}
