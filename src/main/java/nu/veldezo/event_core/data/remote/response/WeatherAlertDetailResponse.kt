/*
 * Holds one weather alert's details as read from JSON, with each property bound to the key of the
 * same name.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Every property is non-null and has no default, so each key must be present and non-null;
 * expireTime and issuedTime are parsed as ZonedDateTime, while the other time fields stay raw
 * strings.
 */
@JsonClass(generateAdapter = true)
data class WeatherAlertDetailResponse(
    @Json(name = "attributionURL") val attributionURL: String,
    @Json(name = "certainty") val certainty: String,
    @Json(name = "description") val description: String,
    @Json(name = "detailsUrl") val detailsUrl: String,
    @Json(name = "effectiveTime") val effectiveTime: String,
    @Json(name = "eventOnsetTime") val eventOnsetTime: String,
    @Json(name = "eventSource") val eventSource: String,
    @Json(name = "expireTime") val expireTime: ZonedDateTime,
    @Json(name = "id") val id: String,
    @Json(name = "importance") val importance: String,
    @Json(name = "issuedTime") val issuedTime: ZonedDateTime,
    @Json(name = "name") val name: String,
    @Json(name = "phenomenon") val phenomenon: String,
    @Json(name = "precedence") val precedence: Int,
    @Json(name = "severity") val severity: String,
    @Json(name = "source") val source: String,
    @Json(name = "token") val token: String,
    @Json(name = "urgency") val urgency: String,
)
