package nu.veldezo.shared.analytics

/**
 * The properties of an analytics event: a map whose entries become the logged values (the part of
 * the merged player.PlayerBase that the analytics events use).
 */
abstract class AnalyticsProperties(@JvmField var delegate: Any?) {

    fun getParams(): Map<*, *> {
        return delegate as Map<*, *>
    }
}
