package nu.veldezo.event_core.feature.events_filter_map.filter

import Ea.s_2
import java.time.ZonedDateTime

/**
 * Serialized by the generated adapter below; end stays null for an open-ended range.
 */
@s_2(generateAdapter = true)
data class DateRange(
    val start: ZonedDateTime,
    val end: ZonedDateTime? = null,
    val isPreset: Boolean = false,
)
