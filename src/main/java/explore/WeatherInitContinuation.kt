package explore

import event.ActiveEventHolder
import kotlinx.coroutines.flow.update
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import nu.veldezo.event_core.global.Feature

internal suspend fun ExploreViewModel.runWeatherInit() {
        // Load the active event
        loadEvent()

        // Load our unread messages count
        loadUnreadNotifications()

        // Load all the components
        loadHeader()

        // Load the active event races
        refreshRaces()

        // update shortcuts
        updateShortcuts()

        // Load highlights to display in the UI
        loadHighlights()

        // Sync contacts
        syncContacts()

        // Prepare the weather UI state with the sports of the active event
        val event = ActiveEventHolder.eventFlow.value
        // With no active event, every Sport goes through the filter.
        val eventSports = event?.allSports ?: Sport.entries
        val availableSports = app.weather.WeatherSportFilter.filterByEventSports(eventSports)
        // first() throws NoSuchElementException if the filter returns no sports, so at least one
        // must always remain.
        mutableWeatherState.update {
            it.copy(
                selectedPerformanceForecastSport = availableSports.first(),
                availableSports = availableSports,
            )
        }

        // Load weather only if weather feature is enabled
        if (Feature.WEATHER.isEnabled()) {
            // When the feature is disabled, weather is never loaded here, but settings still load
            // below.
            loadWeather()
        }

        // Update the settings
        loadSettings()
}
