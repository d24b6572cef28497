/*
 * Maps the JSON names chiptime, racetime and guntime to enum values, each holding a display string
 * resource.
 */
package nu.veldezo.event_core.data.model

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.squareup.moshi.Json

enum class TimingType(val textRes: Int) {

    @Json(name = "chiptime")
    CHIPTIME(R.string.chiptime),

    @Json(name = "racetime")
    RACETIME(R.string.racetime),

    @Json(name = "guntime")
    GUNTIME(R.string.guntime),
}
