/*
 * Loads weather for the active event's coordinates, using 0.0 when no event is set, and publishes
 * it. A null result leaves the previous value unchanged.
 */
package app.tracking

import event.ActiveEventHolder

suspend fun EventWeatherCoroutine(viewModel: ParticipantViewModel) {
    val entity = viewModel.weatherRepository.loadCurrentWeather(
        lat = ActiveEventHolder.eventFlow.value?.latitude ?: 0.0,
        lon = ActiveEventHolder.eventFlow.value?.longitude ?: 0.0,
        cacheMinutes = 60
    ) ?: return
    viewModel.selectedPoiMutable.value = entity
}
