/*
 * Builds OkHttpClient instances in two stages chosen by variant. Variant 0 makes a base client
 * from an injected cache with a 60-second limit on each whole call. Any other variant takes an
 * existing client and derives one from it with 60-second connect, read and write timeouts, TLS
 * connection specs and a user-agent interceptor; newBuilder keeps the parent's cache and call
 * timeout and shares its connection pool. get only delegates to a.
 */
package app.di2;

import app.data.UserAgentInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import app.data.BackendUrl;

public final class HttpClientFactory implements dagger.internal.Factory {
	public final int variant;
	public final javax.inject.Provider provider;

	public HttpClientFactory(javax.inject.Provider provider, int variant) {
		this.variant = variant;
		this.provider = provider;
	}

	public final OkHttpClient a() {
		switch (this.variant) {
			case 0: {
				okhttp3.Cache cache = (okhttp3.Cache) this.provider.get();
				Intrinsics.checkNotNullParameter(cache, "cache");
				OkHttpClient.Builder builder = new OkHttpClient.Builder();
				TimeUnit timeUnit = TimeUnit.SECONDS;
				Intrinsics.checkNotNullParameter(timeUnit, "unit");
				// callTimeout bounds the entire call, including redirects and retries, not a
				// single socket operation.
				builder.callTimeout(60, timeUnit);
				builder.cache(cache);
				return builder.build();
			}
			default: {
				OkHttpClient client = (OkHttpClient) this.provider.get();
				Intrinsics.checkNotNullParameter(client, "client");
				OkHttpClient.Builder builder = client.newBuilder();
				TimeUnit timeUnit = TimeUnit.SECONDS;
				Intrinsics.checkNotNullParameter(timeUnit, "unit");
				builder.connectTimeout(60, timeUnit);
				builder.readTimeout(60, timeUnit);
				builder.writeTimeout(60, timeUnit);
				// MODERN_TLS is listed before COMPATIBLE_TLS, and the list passes through
				// BackendUrl.connectionSpecs before the builder gets it.
				List connectionSpecs = CollectionsKt.listOf(new ConnectionSpec[]{ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS});
				builder.connectionSpecs(BackendUrl.connectionSpecs(connectionSpecs));
				UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor();
				builder.addInterceptor(userAgentInterceptor);
				return builder.build();
			}
		}
	}

	@Override
	public final Object get() {
		switch (this.variant) {
			case 0:
				return a();
			default:
				return a();
		}
	}
}
