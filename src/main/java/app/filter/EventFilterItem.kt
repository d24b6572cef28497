/*
 * Pairs a filter key with a value of any type T.
 */
package app.filter

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

data class EventFilterItem<T>(
    val key: EventFilterKey,
    val value: T
)
