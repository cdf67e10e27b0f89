package app.data;

import inject.Provider;
import json.ClientBuilder;
import options.ClientOptions;

/**
 * Builds a new JSON client on every get(), with strict mode turned on.
 */
public final class ClientProvider implements Provider {

    @Override
    public final Object get() {
        ClientBuilder clientBuilder = new ClientBuilder();
        // strict is set on the cloned options, and the clone is put back on the builder before
        // build(), so the built client uses it.
        ClientOptions options = clientBuilder.options.clone();
        options.strict = true;
        clientBuilder.options = options;
        return clientBuilder.build();
    }

    /**
     * Храним экземпляр ClientProvider в виде статической константы
     */
    public static final class Holder {
        public static final ClientProvider INSTANCE = new ClientProvider();
    }
}
