/*
 * Reloads the forecast by calling loadForecast inside a coroutine scope.
 */
package app.weather

import kotlinx.coroutines.coroutineScope

internal suspend fun WeatherForecastViewModel.refreshForecast() = coroutineScope {
    loadForecast()
}
