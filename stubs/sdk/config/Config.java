package config;

/**
 * Stand-in for the configuration type that SchedulingComponent names. It looks like Google data transport's
 * scheduler configuration, but no served library holds a type of this name and shape.
 * The configuration that SchedulingComponent hands to scheduling code (also its metrics
 * configuration). No caller reads a member of it.
 */
public interface Config {
}
