package tracking

/**
 * Stand-in for an outside library's loading tracker that DistributorsMapFragment creates (which
 * library is not told by the code); nothing calls a member of it.
 */
class LoadingTracker(private val config: TrackerConfig)

/** The tracker's configuration; it has no members that the code reads. */
class TrackerConfig

val defaultTrackerConfig = TrackerConfig()
