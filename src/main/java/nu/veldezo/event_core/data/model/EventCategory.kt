/*
 * Maps the JSON strings today, upcoming and finished to these constants.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class EventCategory {
    @Json(name = "today")
    TODAY,

    @Json(name = "upcoming")
    UPCOMING,

    @Json(name = "finished")
    FINISHED
}
