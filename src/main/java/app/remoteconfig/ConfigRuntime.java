/*
 * Bundles the remote-config client, the executor and the ConfigStore into one object, so tasks
 * such as ConfigSaveTask can reach the store and the executor through it.
 */
package app.remoteconfig;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.config.ConfigClient;
import app.configstore.ConfigCache;
import app.configstore.ConfigStore;

public final class ConfigRuntime {
    public final ConfigClient config;
    public final Executor executor;
    public final ConfigStore store;

    /**
     * Of the arguments, only the client, the executor and the store are kept in fields.
     */
    public ConfigRuntime(ConfigClient config, ExecutorService executor, ConfigCache activated, ConfigCache defaults, ConfigCache fetched, ConfigStore store) {
        this.config = config;
        this.executor = executor;
        this.store = store;
    }
}
