/*
 * Loads weather alerts for the active event's coordinates once at creation and publishes them as a
 * read-only state flow. Construction throws IllegalArgumentException when "date" is absent or
 * null.
 */
package app.weather2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.WeatherRepository
import event.ActiveEventHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event

class WeatherViewModel(
    savedStateHandle: SavedStateHandle,
    val weatherRepository: WeatherRepository
) : ViewModel() {

    init {
        // The navigation argument is only validated, its value is not kept
        if (!savedStateHandle.contains("date")) {
            throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
        }
        val date: String? = savedStateHandle.get<String>("date")
        if (date == null) {
            throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value")
        }
    }

    /**
     * Collectors see an empty alert list until the load completes.
     */
    val _uiState = MutableStateFlow(WeatherAlertUiState(emptyList<Any?>()))
    val uiFlow = _uiState.asStateFlow()

    /**
     * This block follows _uiState so that the state exists before the launched load can write to
     * it.
     */
    init {
        viewModelScope.launch {
            loadWeatherAlerts()
        }
    }

    private suspend fun loadWeatherAlerts() {
        // Without an active event, both coordinates fall back to 0.0.
        val event = ActiveEventHolder.activeEvent.value as Event?
        val lat = event?.latitude ?: 0.0
        val lng = (ActiveEventHolder.activeEvent.value as Event?)?.longitude ?: 0.0
        val response = weatherRepository.loadWeatherAlerts(lat, lng)
        // The loop retries until the compare-and-set succeeds, so a concurrent change is never
        // overwritten by a stale copy.
        do {
            val current = _uiState.value
        } while (!_uiState.compareAndSet(current, (current as WeatherAlertUiState).copy(weatherAlerts = response)))
    }



}
