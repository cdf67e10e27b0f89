/*
 * Immutable pair of remote-config fetch settings, in seconds. A Builder supplies the values, and
 * the constructor copies them once.
 */
package app.remoteconfig;

public final class FetchSettings {
    public final long fetchTimeoutSeconds;
    public final long minimumFetchIntervalSeconds;

    /**
     * Copies the values, so later changes to the builder do not affect this object.
     */
    public FetchSettings(Builder builder) {
        this.fetchTimeoutSeconds = builder.fetchTimeoutSeconds;
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public static final class Builder {
        public long fetchTimeoutSeconds;
        public long minimumFetchIntervalSeconds;

        public Builder() {
            // Default fetch timeout is 60 seconds. The minimum interval defaults to the library's
            // constant.
            this.fetchTimeoutSeconds = 60L;
            this.minimumFetchIntervalSeconds = com.google.firebase.remoteconfig.internal.a_2.d;
        }
    }
}
