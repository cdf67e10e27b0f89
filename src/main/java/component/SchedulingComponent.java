/*
 * Supplies a time source and two Config values, one from getConfig and one from getMetrics.
 */
package component;

import config.Config;
import timing.TimeSource;

public interface SchedulingComponent {
    TimeSource getClock();
    Config getConfig();
    Config getMetrics();
}
