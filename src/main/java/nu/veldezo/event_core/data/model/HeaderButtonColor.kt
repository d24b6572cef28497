/*
 * Header button colours, where each @Json name sets the lowercase string that Moshi reads and
 * writes.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class HeaderButtonColor {
    @Json(name = "primary")
    PRIMARY,

    @Json(name = "secondary")
    SECONDARY,

    @Json(name = "transparent")
    TRANSPARENT,

    @Json(name = "default")
    DEFAULT;
    companion object
}
