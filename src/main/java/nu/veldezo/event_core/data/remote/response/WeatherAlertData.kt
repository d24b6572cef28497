/*
 * Holds the list read from the JSON key "alerts", exposed as weatherAlerts, together with
 * detailsUrl.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherAlertData(
    @Json(name = "alerts") val weatherAlerts: List<WeatherAlert>,
    @Json(name = "detailsUrl") val detailsUrl: String
)
