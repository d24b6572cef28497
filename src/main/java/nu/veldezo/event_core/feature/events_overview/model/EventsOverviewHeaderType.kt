/*
 * Lists the header kinds of the events overview, each with a title string resource and an arrow
 * flag.
 */
package nu.veldezo.event_core.feature.events_overview.model

import androidx.annotation.StringRes
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * SPORTS is the only kind without an arrow.
 */
enum class EventsOverviewHeaderType(@StringRes val titleRes: Int, val showArrow: Boolean) {
    SPORTS(R.string.events_overview_header_sports, false),
    TODAY(R.string.events_overview_header_today, true),
    UPCOMING(R.string.events_overview_header_upcoming, true),
    FINISHED(R.string.events_overview_header_finished, true)
}
