/*
 * Filter screen kinds; Moshi maps LOCATIONS to and from the JSON string locations.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class FilterScreenType {
    @Json(name = "locations")
    LOCATIONS
}
