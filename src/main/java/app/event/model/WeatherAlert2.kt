package app.event.model

import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import java.time.ZonedDateTime

/**
 * A weather alert of the selected event (table `weather_alerts`; an [id] of 0 gets a new key).
 */
data class WeatherAlert2(
    val id: Long,
    val attributionUrl: String?,
    val certainty: String?,
    val countryCode: String?,
    val description: String,
    val detailsUrl: String,
    val eventSource: String?,
    val expireTime: ZonedDateTime?,
    val importance: String?,
    val issuedTime: ZonedDateTime?,
    val severity: WeatherAlertSeverity,
    val source: String,
    val urgency: String?,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long,
)
