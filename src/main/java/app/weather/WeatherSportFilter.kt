/*
 * Matches event sports to forecast sports by key, ignoring case, and keeps WeatherForecastSport's
 * declaration order.
 */
package app.weather

import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

object WeatherSportFilter {
    fun filterByEventSports(eventSports: List<Sport>): List<WeatherForecastSport> {
        val keys = eventSports.map(Sport::key)
        val filtered = WeatherForecastSport.entries.filter { forecastSport ->
            keys.any { it.equals(forecastSport.key, ignoreCase = true) }
        }
        // An empty input or no matching key yields just RUNNING, so callers always get a non-empty
        // list.
        return filtered.ifEmpty { listOf(WeatherForecastSport.RUNNING) }
    }
}
