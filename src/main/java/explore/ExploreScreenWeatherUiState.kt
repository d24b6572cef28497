/*
 * Holds the weather section's state: the chosen forecast sport, the running score, the sports to
 * choose from and the loading flag.
 */
package explore

import nu.veldezo.event_core.feature.weather.WeatherForecastSport

data class ExploreScreenWeatherUiState(
    val selectedPerformanceForecastSport: WeatherForecastSport,
    val runningScore: Int,
    val availableSports: List<WeatherForecastSport>,
    val isLoading: Boolean,
)
