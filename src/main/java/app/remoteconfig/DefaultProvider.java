package app.remoteconfig;

import app.analytics.AnalyticsEvent;

public final class DefaultProvider implements AnalyticsEvent {
    @Override
    public final Object get() {
        // Reading the field makes sure ConfigComponents is initialized.
        int flags = ConfigComponents.flags;
        // Always returns null, and callers get no value from it.
        return null;
    }
}
