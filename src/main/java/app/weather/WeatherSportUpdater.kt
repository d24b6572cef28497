/*
 * Scores the chosen sport with analyzeConditions against the state's daily, current and hourly
 * weather, using an empty list when hourly data is missing, then saves score and sport in one
 * state update.
 */
package app.weather

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

internal suspend fun WeatherForecastViewModel.updateSport(sport: WeatherForecastSport) = coroutineScope {
    val currentState = _state.value
    val score = analyzeConditions(
        sport,
        currentState.dailyWeather,
        currentState.currentWeather,
        currentState.hourlyData ?: emptyList()
    )
    _state.update { it.copy(runningScore = score, selectedSport = sport) }
}
