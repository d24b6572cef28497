/*
 * Holds the single weatherAlerts object of an alert response, which
 * WeatherAlertResponseJsonAdapter reads and writes.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherAlertResponse(
    @Json(name = "weatherAlerts") val weatherAlerts: WeatherAlertData,
)
