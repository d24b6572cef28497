/*
 * Rebuilds the sport choices in the view model's state from the event's sports, or from all sports
 * when the event is null, selects the first one, then reloads the forecast.
 */
package app.weather

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport

class LoadEventSportsLambda(private val viewModel: WeatherForecastViewModel) {
    suspend operator fun invoke(event: Event?) {
        val availableSports = WeatherSportFilter.filterByEventSports(event?.allSports ?: Sport.entries)
        while (true) {
            val currentState = viewModel.state.value
            val defaultSport = availableSports.firstOrNull() ?: currentState.selectedSport
            val updatedState = currentState.copy(
                selectedSport = defaultSport,
                availableSports = availableSports
            )
            // Writes only if no other update has landed since the read; otherwise it loops and
            // recomputes from the newer state.
            if (viewModel._state.compareAndSet(currentState, updatedState)) break
        }
        viewModel.loadForecast()
    }
}
