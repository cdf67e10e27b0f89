/*
 * Declares the scheduler's clock and per-priority backend settings and derives retry delays from
 * them.
 */
package app.wiring;

import clock.Clock;
import com.google.auto.value.AutoValue;
import java.util.Map;
import java.util.Set;
import transport.Priority;

@AutoValue
public abstract class SchedulerConfigBase {
    public enum Constraint {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }

    public abstract Clock getClock();
    public abstract Map<Priority, BackendConfig> getValues();

    // Exponential backoff, at least the remaining time and at most the configured maximum delay
    public final long getScheduleDelay(Priority priority, long time, int attemptNumber) {
        long delta = time - getClock().getTime();
        BackendConfig config = getValues().get(priority);
        long baseDelay = config.getBaseDelay();
        int retries = attemptNumber - 1;
        long logBase = baseDelay > 1 ? baseDelay : 2;
        // With base 1000 and attempt 2, retries is 1 and y is log 10000 / log 1000 ≈ 1.33, so the
        // delay is 3 × 1000 × 1.33 ≈ 4000 before clamping. On attempt 1, log of 0 is negative
        // infinity, so y falls back to 1 and the delay is the base. The priority must have an
        // entry in getValues().
        double y = Math.max(1, Math.log(10000) / Math.log(logBase * retries));
        return Math.min(Math.max((long) (Math.pow(3, retries) * baseDelay * y), delta), config.getMaxDelay());
    }

    @AutoValue
    public abstract static class BackendConfig {
        public abstract Set<Constraint> getFlags();
        public abstract long getBaseDelay();
        public abstract long getMaxDelay();

        @AutoValue.Builder
        public abstract static class Builder {}
    }
}
