/*
 * Maps the JSON strings guntime and chiptime to race start types.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class RaceStartType {
    @Json(name = "guntime") GUNTIME,
    @Json(name = "chiptime") CHIPTIME
}
