/*
 * Supplies a configuration runtime from the component registry after scheduling it to take new
 * fetch settings. get() looks up ConfigRuntime through ComponentRegistry and builds FetchSettings
 * with a fetch timeout of 10 and a minimum fetch interval of 7200. It passes a ConfigSaveTask to
 * the runtime's own executor through ExecutorUtils.call, then returns that same runtime.
 */
package app.data;

import components.ComponentRegistry;
import core.Unit;
import inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import app.remoteconfig.ConfigRuntime;
import remoteconfig.ConfigRuntimeComponent;
import app.remoteconfig.ConfigSaveTask;
import app.remoteconfig.FetchSettings;
import tasks.ExecutorUtils;

public final class ConfigProvider implements Provider {

    @Override
    public final Object get() {
        ConfigRuntime firebaseConfig = ComponentRegistry.getInstance().getProvider(ConfigRuntimeComponent.class).get();
        // A null lookup throws here, before the executor call is reached.
        Intrinsics.checkNotNullExpressionValue(firebaseConfig, "getInstance()");
        FetchSettings.Builder builder = new FetchSettings.Builder();
        builder.fetchTimeout = 10L;
        builder.minimumFetchInterval = 7200L;
        Unit unit = Unit.INSTANCE;
        FetchSettings settings = new FetchSettings(builder);
        ExecutorUtils.call(firebaseConfig.executor, new ConfigSaveTask(firebaseConfig, settings));
        return firebaseConfig;
    }

    /**
     * Храним экземпляр ConfigProvider в виде статической константы
     */
    public static final class Holder {
        public static final ConfigProvider INSTANCE = new ConfigProvider();
    }
}
