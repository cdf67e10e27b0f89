// Stand-in for Firebase Remote Config's component (com.google.firebase:firebase-config, not served by Maven Central),
// whose default config ConfigTask kind 0 loads. No remote config is fetched here and the app sets no defaults, so the
// default config is empty; nothing in the app creates one.
package app.remoteconfig;

import java.util.Collections;
import java.util.Map;

public class ConfigComponents {
    public Map<String, String> loadDefault() {
        return Collections.emptyMap();
    }
}
