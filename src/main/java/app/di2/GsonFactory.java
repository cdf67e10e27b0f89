package app.di2;

import x8.k_2;

public final class GsonFactory implements ce.c_2 {

	public static final class InstanceHolder {
		public static final GsonFactory INSTANCE = new GsonFactory();
	}

	@Override
	public final Object get() {
		k_2 builder = new k_2();
		// Maps camelCase fields to snake_case JSON keys, so tokenId becomes token_id.
		builder.c = x8.c_2.LOWER_CASE_WITH_UNDERSCORES;
		return builder.a();
	}
}
