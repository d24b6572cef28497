/*
 * Loads the hourly forecast for the given coordinates, timezone and format from the view model's
 * repository inside a coroutine scope.
 */
package app.weather

import kotlinx.coroutines.coroutineScope

internal suspend fun WeatherForecastViewModel.fetchHourlyForecast(lat: Double, lon: Double, timezone: String, localFormat: String) = coroutineScope {
    weatherRepository.loadHourlyForecast(lat, lon, timezone, localFormat)
}
