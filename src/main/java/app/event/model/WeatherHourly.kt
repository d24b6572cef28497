/*
 * One hourly weather reading for an event, with its time and day, measured conditions and a
 * weather condition code.
 */
package app.event.model

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * lastUpdatedTimestamp and selectedEventId tie the reading to when it was fetched and which event
 * it belongs to.
 */
data class WeatherHourly(
    val dateTime: ZonedDateTime,
    val dayDate: ZonedDateTime,
    val temperature: Double,
    val humidity: Double,
    val windSpeed: Double,
    val precipitationAmount: Double,
    val uvIndex: Int,
    val conditionCode: WeatherCondition,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long,
)
