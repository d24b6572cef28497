/*
 * Weather alert severities that Moshi reads from lowercase JSON names. Each has a display string
 * and a rank.
 */
package nu.veldezo.event_core.data.model

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.squareup.moshi.Json

/**
 * rankOfSeverity runs from 0 for EXTREME to 4 for UNKNOWN, so a lower number is more severe and an
 * ascending sort puts the worst alerts first.
 */
enum class WeatherAlertSeverity(val stringRes: Int, val rankOfSeverity: Int) {
    @Json(name = "extreme")
    EXTREME(R.string.extreme, 0),

    @Json(name = "severe")
    SEVERE(R.string.severe, 1),

    @Json(name = "moderate")
    MODERATE(R.string.moderate, 2),

    @Json(name = "minor")
    MINOR(R.string.minor, 3),

    @Json(name = "unknown")
    UNKNOWN(R.string.event_type_unknown, 4);
}
