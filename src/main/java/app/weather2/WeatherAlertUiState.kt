/*
 * Immutable UI state holding the list of weather alerts to show.
 */
package app.weather2

data class WeatherAlertUiState(
    val weatherAlerts: List<*>,
)
