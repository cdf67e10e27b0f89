/*
 * Callable that saves a FetchSettings' timeout and minimum fetch interval into the runtime's
 * ConfigStore preferences. Its call returns null.
 */
package app.remoteconfig;

import java.util.concurrent.Callable;

import app.configstore.ConfigStore;

public final class ConfigSaveTask implements Callable {
    public final ConfigRuntime components;
    public final FetchSettings settings;

    public ConfigSaveTask(ConfigRuntime configComponents, FetchSettings fetchSettings) {
        this.components = configComponents;
        this.settings = fetchSettings;
    }

    @Override
    public Object call() {
        ConfigStore store = this.components.store;
        // Holding the store's lock keeps this write from interleaving with other code that
        // synchronizes on the same lock.
        synchronized (store.lock) {
            store.preferences.edit().putLong("fetch_timeout_in_seconds", this.settings.fetchTimeoutSeconds)
                    .putLong("minimum_fetch_interval_in_seconds", this.settings.minimumFetchIntervalSeconds)
                    .commit();
            return null;
        }
    }
}
