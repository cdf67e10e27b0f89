package app.data;

import javax.inject.Provider;
import com.google.gson.GsonBuilder;

/**
 * Builds a new JSON client on every get(), reading and writing only @Expose fields.
 */
public final class ClientProvider implements Provider {

    @Override
    public final Object get() {
        GsonBuilder clientBuilder = new GsonBuilder();
        // Only fields marked @Expose are read and written.
        clientBuilder.excludeFieldsWithoutExposeAnnotation();
        return clientBuilder.create();
    }

    /**
     * Храним экземпляр ClientProvider в виде статической константы
     */
    public static final class Holder {
        public static final ClientProvider INSTANCE = new ClientProvider();
    }
}
