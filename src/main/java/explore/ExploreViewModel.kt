/*
 * Loads and exposes the explore screen's data for the active event. Profile, races, contact info
 * and shortcuts come straight from repository streams, while header, highlights, weather and the
 * unread badge are filled by suspend loaders. Construction starts initialLoad, which runs seven
 * loaders concurrently in viewModelScope, and refreshEventData reruns the same set and waits for
 * it. Loaders write into mutable LiveData or StateFlow fields, and the UI observes their read-only
 * counterparts. Weather loading also scores today's forecast and stores that score, the chosen
 * sport and a loading flag in weatherState.
 */
package explore

import event.ActiveEventHolder
import app.event.model.DailyForecast
import app.notifications.NotificationBadge
import app.ranking.SenderHolder
import app.repository.ContactInfoLoader
import app.repository.ContactInfoRepository
import app.repository.EventRepository
import app.repository.ListShortcutsSyncCoroutine
import app.repository.fetchCurrentEvent
import app.repository.NotificationRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.ShortcutRepository
import app.repository.WeatherRepository
import app.result.safeApiCall
import app.result.unwrap
import datetime.normalize
import app.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.NotificationsUnread
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/**
 * ViewModel for the explore screen.
 */
class ExploreViewModel(
    val eventRepository: EventRepository,
    val contactRepository: ContactInfoRepository,
    val raceRepository: RaceRepository,
    val shortcutRepository: ShortcutRepository,
    val notificationsRepository: NotificationRepository,
    val profileRepository: ProfileRepository,
    val weatherRepository: WeatherRepository,
    val analytics: SenderHolder
) : BaseViewModel() {

    //region Profile
    val profileFlow = profileRepository.observeProfile()
    //endregion

    //region Header
    val mutableHeader = MutableLiveData<ExploreHeaderComponent>()
    /**
     * This is the same MutableLiveData object, so observers receive each value that loadHeader
     * posts.
     */
    val header = mutableHeader
    //endregion

    //region Races
    val raceFlow = raceRepository.getAllRaces()
    //endregion

    //region Shortcuts
    val shortcuts = shortcutRepository.getListShortcuts().asLiveData().map { it?.items.orEmpty() }
    //endregion

    //region Highlights
    val mutableHighlights = MutableLiveData<List<ListUpdate.Featured>>()
    /**
     * Same instance as mutableHighlights; loadHighlights posts into it.
     */
    val highlights = mutableHighlights
    //endregion

    //region Contact info
    val contactFlow = contactRepository.observeContactInfo()
    //endregion

    //region Weather
    val mutableWeatherForecasts = MutableStateFlow<List<DailyForecast>>(emptyList())
    val weatherForecasts = mutableWeatherForecasts.asStateFlow()

    val mutableIsLoading = MutableStateFlow(false)
    val isLoading = mutableIsLoading.asStateFlow()

    /**
     * A runningScore of -1 means no score has been computed; loadWeather writes -1 again when
     * today has no forecast.
     */
    val mutableWeatherState = MutableStateFlow(
        ExploreScreenWeatherUiState(
            selectedPerformanceForecastSport = WeatherForecastSport.RUNNING,
            runningScore = -1,
            availableSports = WeatherForecastSport.entries,
            isLoading = false,
        )
    )
    val weatherState = mutableWeatherState.asStateFlow()
    //endregion

    /**
     * Load the current header contents.
     */
    suspend fun loadHeader() {
        // postValue lets this run off the main thread; the cast throws if the fetched value is not
        // an ExploreHeaderComponent.
        safeApiCall { eventRepository.fetchCurrentEvent() }
            .unwrap()?.let {
                // The header is left unchanged when unwrap yields null.
                mutableHeader.postValue(it as ExploreHeaderComponent)
            }
    }

    /**
     * Load the weather forecasts for the current active event.
     */
    suspend fun loadWeather() {
        // isLoading goes back to false only inside the scoring coroutine below, after the score is
        // stored.
        mutableWeatherState.update {
            it.copy(isLoading = true)
        }

        // Falls back to now when there is no active event. The window runs from five days before
        // this date to one day after it, so a dateFrom on the 10th gives the 5th to the 11th
        // before normalize.
        val date = ActiveEventHolder.activeEvent.value?.dateFrom ?: ZonedDateTime.now()
        val from = date.minusDays(5f.toLong()).normalize()
        val to = date.plusDays(1f.toLong()).normalize()
        // Without an active event, both coordinates are 0.0.
        val lat = ActiveEventHolder.activeEvent.value?.latitude ?: 0.0
        val lng = ActiveEventHolder.activeEvent.value?.longitude ?: 0.0

        mutableWeatherForecasts.value = weatherRepository.loadDailyForecast(lat, lng, from, to)

        // Read before launching, so the score and the stored sport both use the sport that was
        // selected when this load began.
        val sport = mutableWeatherState.value.selectedPerformanceForecastSport

        // Score today's forecast for the selected sport
        viewModelScope.launch {
            // Launched in viewModelScope rather than as a child of the caller, so a join on
            // initialLoad or refreshEventData returns without waiting for this score.
            val forecast = mutableWeatherForecasts.value
                .firstOrNull {
                    // Picks the first forecast whose day of month equals today's, comparing only
                    // that field.
                    it.date.dayOfMonth == ZonedDateTime.now().dayOfMonth
                }

            // -1 is the same no-score value that the initial state uses.
            val score = if (forecast == null) {
                -1
            } else {
                // Midpoint of min and max, e.g. a min of 10 and a max of 20 give 15.0.
                val temperature = ((forecast.temperatureMin + forecast.temperatureMax) / 2).toDouble()
                val startOfDay = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .format(LocalDate.now().atStartOfDay(ZoneOffset.UTC))

                weatherRepository.calculateScore(
                    emptyList(),
                    sport,
                    temperature,
                    forecast.precipitationAmount,
                    forecast.windSpeed,
                    forecast.humidity,
                    forecast.conditionCode,
                    false
                )
            }

            // update applies the copy to whatever the state holds at that moment, so other fields
            // set in between are kept.
            mutableWeatherState.update {
                it.copy(
                    selectedPerformanceForecastSport = sport,
                    runningScore = score,
                    isLoading = false,
                )
            }
        }
    }

    /**
     * Load the current highlights.
     */
    suspend fun loadHighlights() {
        // Fetches for the id from activeEventId(). The unchecked cast assumes the list holds only
        // Featured items, and a null result leaves highlights unchanged.
        safeApiCall { eventRepository.eventApi.getFeaturedUpdates(ActiveEventHolder.activeEventId()) }
            .unwrap()?.let {
                @Suppress("UNCHECKED_CAST")
                mutableHighlights.postValue(it as List<ListUpdate.Featured>)
            }
    }

    /**
     * Refresh the races.
     */
    suspend fun refreshRaces() {
        // The unwrapped result is dropped; nothing here stores it.
        safeApiCall { raceRepository.syncRaces() }.unwrap()
    }

    /**
     * Update the unread notifications count.
     */
    suspend fun loadUnreadNotifications() {
        // The unwrapped value is cast to NotificationsUnread, and its count is pushed to the
        // shared NotificationBadge.
        notificationsRepository.syncTimestampsNow()
            .unwrap()
            ?.let {
                // The badge count is left unchanged when unwrap yields null.
                NotificationBadge.setUnreadCount((it as NotificationsUnread).count)
            }
    }

    /**
     * Update the shortcuts.
     */
    suspend fun updateShortcuts() {
        // Read once before the sync, so the whole call uses one event id.
        val eventId = ActiveEventHolder.currentEventId()

        // Builds a ListShortcutsSyncCoroutine for that id and invokes it. The shortcuts LiveData
        // above maps a null list to an empty one.
        safeApiCall { ListShortcutsSyncCoroutine(shortcutRepository, eventId)() }
            .unwrap()
    }

    /**
     * Sync the contact info.
     */
    suspend fun syncContacts() {
        safeApiCall { ContactInfoLoader(contactRepository).load() }
            .unwrap()
    }

    /**
     * Initial load of all screen data.
     */
    private fun initialLoad() = viewModelScope.launch {
        // The seven launches are children of this job, so they run concurrently with no order
        // between them. The job completes only after all of them finish, and an uncaught failure
        // in one cancels the others.
        joinAll(
            *arrayOf(
                launch { syncContacts() },
                launch { loadHeader() },
                launch { loadHighlights() },
                launch { loadWeather() },
                launch { refreshRaces() },
                launch { loadUnreadNotifications() },
                launch { updateShortcuts() }
            )
        )
    }

    init {
        // The property initializers above run first, so every flow and LiveData the loaders write
        // to already exists when this starts.
        initialLoad()
    }

    /**
     * Pull to refresh: reloads all screen data as the initial load does, and returns once every
     * loader has finished.
     */
    suspend fun refreshEventData() {
        // Each call starts a fresh run rather than reusing the job started in init.
        initialLoad().join()
    }
}
