package app.di2;

import app.data.UserAgentInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import zf.w_2;

public final class HttpClientFactory implements ce.c_2 {
	public final int variant;
	public final we.a_2 provider;

	public HttpClientFactory(we.a_2 provider, int variant) {
		this.variant = variant;
		this.provider = provider;
	}

	/**
	 * Variant 0 builds a base client over the cache. Other variants start from the client that
	 * provider supplies.
	 */
	public final w_2 a() {
		switch (this.variant) {
			case 0: {
				zf.c_2 cache = (zf.c_2) this.provider.get();
				if_.i_2.f(cache, "cache");
				w_2.a_2 builder = new w_2.a_2();
				TimeUnit timeUnit = TimeUnit.SECONDS;
				if_.i_2.f(timeUnit, "unit");
				builder.y = ag.i_2.b(timeUnit);
				builder.l = cache;
				return new w_2(builder);
			}
			default: {
				w_2 client = (w_2) this.provider.get();
				if_.i_2.f(client, "client");
				w_2.a_2 builder = client.b();
				TimeUnit timeUnit = TimeUnit.SECONDS;
				if_.i_2.f(timeUnit, "unit");
				builder.z = ag.i_2.b(timeUnit);
				builder.A = ag.i_2.b(timeUnit);
				builder.B = ag.i_2.b(timeUnit);
				// Only these two zf.i_2 entries are kept in the list, replacing whatever the
				// builder held.
				List connectionSpecs = o4.t_2.v(new zf.i_2[]{zf.i_2.f, zf.i_2.g});
				if (!if_.i_2.a(connectionSpecs, builder.t)) {
					builder.E = null;
				}
				builder.t = ag.i_2.m(connectionSpecs);
				// Added last, after the timeouts and spec list are set on the same builder.
				UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor();
				builder.d.add(userAgentInterceptor);
				return new w_2(builder);
			}
		}
	}

	@Override
	public final Object get() {
		// Both branches call a(), which switches on variant itself.
		switch (this.variant) {
			case 0:
				return a();
			default:
				return a();
		}
	}
}
