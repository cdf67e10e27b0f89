package app.data;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ConnectionSpec;

/**
 * The system property cablevision.backend.url (e.g. "http://127.0.0.1:8080") points the APIs at
 * another server: it replaces the scheme, host and port of a base URL and keeps its path. Unset,
 * the base URL stays as written.
 */
public final class BackendUrl {
    private BackendUrl() {
    }

    public static String of(String baseUrl) {
        String backend = System.getProperty("cablevision.backend.url");
        if (backend == null || backend.isEmpty()) {
            return baseUrl;
        }
        URI server = URI.create(backend);
        return server.getScheme() + "://" + server.getRawAuthority() + URI.create(baseUrl).getRawPath();
    }

    /**
     * The given specs, plus plain HTTP when the property names an http:// server.
     */
    public static List<ConnectionSpec> connectionSpecs(List<ConnectionSpec> specs) {
        String backend = System.getProperty("cablevision.backend.url");
        if (backend == null || !backend.startsWith("http://")) {
            return specs;
        }
        List<ConnectionSpec> withCleartext = new ArrayList<>(specs);
        withCleartext.add(ConnectionSpec.CLEARTEXT);
        return withCleartext;
    }
}
