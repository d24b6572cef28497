/*
 * Three trigger kinds, mapped to and from the lowercase JSON strings timeline, distance and mixed.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class PassingTriggerType {
    @Json(name = "timeline")
    TIMELINE,

    @Json(name = "distance")
    DISTANCE,

    @Json(name = "mixed")
    MIXED
}
