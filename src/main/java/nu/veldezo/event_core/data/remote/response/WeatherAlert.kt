/*
 * Describes one weather alert as twelve required properties, each read from a JSON key of the same
 * name. Only expireTime, issuedTime and severity have non-string types, so parsing them depends on
 * adapters for ZonedDateTime and WeatherAlertSeverity; every other field stays as raw text.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherAlertSeverity

@JsonClass(generateAdapter = true)
data class WeatherAlert(
    @Json(name = "attributionURL") val attributionURL: String,
    @Json(name = "certainty") val certainty: String,
    @Json(name = "countryCode") val countryCode: String,
    @Json(name = "description") val description: String,
    @Json(name = "detailsUrl") val detailsUrl: String,
    @Json(name = "eventSource") val eventSource: String,
    @Json(name = "expireTime") val expireTime: ZonedDateTime,
    @Json(name = "importance") val importance: String,
    @Json(name = "issuedTime") val issuedTime: ZonedDateTime,
    @Json(name = "severity") val severity: WeatherAlertSeverity,
    @Json(name = "source") val source: String,
    @Json(name = "urgency") val urgency: String
)
