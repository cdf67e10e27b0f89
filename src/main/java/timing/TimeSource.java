package timing;

/**
 * The clock that SchedulingComponent hands to scheduling code. No caller reads a member of it.
 */
public interface TimeSource {
}
