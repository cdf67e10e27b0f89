/*
 * Builds a new Gson on each get that maps camelCase field names to lower-case underscore JSON
 * keys, for example tokenId to token_id.
 */
package app.di2;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

public final class GsonFactory implements dagger.internal.Factory {

	public static final class InstanceHolder {
		public static final GsonFactory INSTANCE = new GsonFactory();
	}

	@Override
	public final Object get() {
		GsonBuilder builder = new GsonBuilder();
		builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
		return builder.create();
	}
}
