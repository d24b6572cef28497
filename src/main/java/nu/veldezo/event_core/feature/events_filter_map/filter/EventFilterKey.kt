/*
 * Enumerates the keys for each event filter setting, from query to sort direction.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

enum class EventFilterKey {
    QUERY,
    SPORT,
    DATE,
    COUNTRY,
    DISTANCE,
    STATE,
    RADIUS,
    SORT_BY,
    SORT_DESCENDING;
}
