package app.model

import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * The weather readings a forecast score is computed from: either the current conditions or one
 * day of the forecast.
 */
data class WeatherValues(
    val temperature: Double,
    val humidity: Double,
    val windSpeed: Double,
    val precipitation: Double,
    val condition: WeatherCondition,
)
