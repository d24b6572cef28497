/*
 * Requests the hourly forecast for a location and date range and returns only its hours list,
 * discarding the rest of the response.
 */
package app.repository

import nu.veldezo.event_core.data.model.HourlyData

// Extension function for WeatherRepository
internal suspend fun WeatherRepository.loadHourlyForecast(
    latitude: Double,
    longitude: Double,
    startDate: String,
    endDate: String,
): List<HourlyData> {
    val response = weatherKitApi.getForecastHourly(
        latitude = latitude,
        longitude = longitude,
        startDate = startDate,
        endDate = endDate
    )
    return response.forecastHourly.hours
}
