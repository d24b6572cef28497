package app.event.model

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * One day of the weather forecast at the event's location, as cached in the weather_day table
 * for the selected event.
 */
data class DailyForecast(
    val date: ZonedDateTime,
    val temperatureMax: Double,
    val temperatureMin: Double,
    val conditionCode: WeatherCondition,
    val windSpeedAvg: Double,
    val humidity: Double,
    val precipitationChance: Double,
    val precipitationAmount: Double,
    val maxUvIndex: Int,
    val windSpeed: Double,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long,
)
