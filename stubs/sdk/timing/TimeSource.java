package timing;

/**
 * Stand-in for the clock type that SchedulingComponent names. It looks like Google data transport's Clock,
 * but no served library holds a type of this name and shape.
 * The clock that SchedulingComponent hands to scheduling code. No caller reads a member of it.
 */
public interface TimeSource {
}
