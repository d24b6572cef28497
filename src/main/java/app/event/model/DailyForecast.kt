package app.event.model

import nu.veldezo.event_core.data.model.WeatherCondition
import java.time.ZonedDateTime

/**
 * One day of the weather forecast of the selected event (table `weather_day`, keyed by [date]).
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
