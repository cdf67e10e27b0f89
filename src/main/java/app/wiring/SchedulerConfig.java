/*
 * Immutable value that pairs a clock with per-priority backend settings and uses value-based
 * equality and hashing.
 */
package app.wiring;

import clock.Clock;
import java.util.Map;
import transport.Priority;

public final class SchedulerConfig extends SchedulerConfigBase {

    public final Clock clock;
    public final Map<Priority, BackendConfig> values;

    public SchedulerConfig(
        Clock clock,
        Map<Priority, BackendConfig> values) {
    // Both arguments are required, and a null one throws NullPointerException naming the field, so
    // the getters never return null.
    if (clock == null) {
        throw new NullPointerException("Null clock");
    }
    this.clock = clock;
    if (values == null) {
        throw new NullPointerException("Null values");
    }
    this.values = values;
}

@Override
public final Clock getClock() {
    return clock;
}

@Override
public final Map<Priority, BackendConfig> getValues() {
    return values;
}

@Override
public final String toString() {
    return "SchedulerConfig{"
            + "clock=" + clock + ", "
            + "values=" + values
            + "}";
}

@Override
public final boolean equals(Object o) {
    if (o == this) {
        return true;
    }
    // Equality accepts any SchedulerConfigBase and compares through its getters, so an instance of
    // another subclass holding equal values compares equal.
    if (o instanceof SchedulerConfigBase) {
        SchedulerConfigBase that = (SchedulerConfigBase) o;
        return (this.clock.equals(that.getClock()))
             && (this.values.equals(that.getValues()));
    }
    return false;
}

@Override
public final int hashCode() {
    int h$ = 1;
    // Each field's hash is folded in after multiplying by 1000003, which keeps hashCode consistent
    // with equals over the same two fields.
    h$ *= 1000003;
    h$ ^= clock.hashCode();
    h$ *= 1000003;
    h$ ^= values.hashCode();
    return h$;
}
}
