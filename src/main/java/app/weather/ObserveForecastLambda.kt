/*
 * Reruns the event-sport reset and forecast reload whenever the selected date, the state's
 * selected day or the active event changes, and suspends while it collects.
 */
package app.weather

import androidx.lifecycle.asFlow
import event.ActiveEventHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ObserveForecastLambda(private val viewModel: WeatherForecastViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val loadEventSports = LoadEventSportsLambda(viewModel)
        // combine waits for one value from each source. distinctUntilChanged stops the state write
        // inside loadEventSports from retriggering this unless the day itself changes.
        combine(
            viewModel.selectedDate2,
            viewModel.state.map { it.selectedDay }.distinctUntilChanged(),
            ActiveEventHolder.currentEvent.asFlow()
        ) { _, _, event -> loadEventSports(event) }
            .collect()
    }
}
