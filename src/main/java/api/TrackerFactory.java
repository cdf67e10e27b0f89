/*
 * A stateless Dagger provider: each get() builds a new LoadingTracker from the default tracker
 * config, and InstanceHolder keeps one shared factory instance.
 */
package api;

import dagger.internal.Factory;
import tracking.LoadingTracker;
import tracking.LoadingTrackerKt;

/** Builds the loading tracker (stubs/sdk/tracking) with its default configuration. */
public final class TrackerFactory implements Factory {
    @Override
    public Object get() {
        return new LoadingTracker(LoadingTrackerKt.getDefaultTrackerConfig());
    }

    public static final class InstanceHolder {
        public static final TrackerFactory INSTANCE = new TrackerFactory();
    }
}
