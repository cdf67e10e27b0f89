package config;

/**
 * The configuration that SchedulingComponent hands to scheduling code (also its metrics
 * configuration). No caller reads a member of it.
 */
public interface Config {
}
