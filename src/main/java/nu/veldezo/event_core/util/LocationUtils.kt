package nu.veldezo.event_core.util

/**
 * Location helpers of the route map.
 */
object LocationUtils {
    /**
     * Which way along a path points are gathered from a position: towards its end or its start.
     */
    enum class Direction {
        FORWARD,
        BACKWARD,
    }
}
