/*
 * Backs a view of one event's timeline: it works out which event to show, loads that event and
 * makes it active, and exposes the stored timeline, followed participants and setting flags as
 * LiveData and StateFlow. Each exposed stream wraps a state holder created in init, so the order
 * of assignments there matters. Timeline results flow from the repository into a mediator, which
 * also records pagination, and from there into combined streams with the race-update flag and the
 * following state. loadEvent is launched once from init, and refreshTimelines can be called later
 * to fetch again.
 */
package app.timeline

import analytics.AnalyticsEvent
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.config.SportFacebookConfig
import app.eventfilter.RoleSelectionTracker
import extensions.combine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.livedata.ErrorLiveData
import nu.veldezo.shared.data.model.Pagination
import app.repository.EventRepository
import app.repository.NotificationRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.SettingsRepository
import app.repository.TimelineRepository
import app.repository.TimelineSync
import app.repository.loadEventAndNotify
import app.result.dataOrNull
import app.result.safeApiCall
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.Event
import event.ActiveEventHolder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.config.canSwitchEvents
import app.settings2.AppPreferences
import analytics.EventProperties
import app.viewmodel.BaseViewModel

class EventViewModel(
    handle: SavedStateHandle,
    private val eventConfigBridge: SportFacebookConfig,
    val eventRepository: EventRepository,
    val timelineRepository: TimelineRepository,
    val participantsRepository: ParticipantRepository,
    val notificationsRepository: NotificationRepository,
    val profileRepository: ProfileRepository,
    val settingsRepository: SettingsRepository,
    val analytics: RoleSelectionTracker
) : BaseViewModel() {
    /**
     * Holds the latest page info; every timeline emission and every successful refresh update it,
     * and it stays null until one of them happens.
     */
    var pagination: Pagination? = null
    /**
     * Resolved once in init, and -1 when neither the argument nor the saved selection supplies an
     * event.
     */
    val eventId: Long
    /**
     * Set once from hasMultipleEvents at construction; multiEvent is the same object exposed as
     * read-only LiveData.
     */
    val multiEventState: MutableLiveData<Boolean>
    val multiEvent: LiveData<Boolean>
    private val navigationChannel: ErrorLiveData
    val navigation: ErrorLiveData
    val snackbarChannel: ErrorLiveData
    val snackbar: ErrorLiveData
    val busyState: MutableStateFlow<Boolean>
    val busy: StateFlow<Boolean>
    /**
     * Seeded from the event_race_updates preference, defaulting to true; its LiveData view feeds
     * timelineWithUpdates.
     */
    val raceUpdatesEnabledState: MutableStateFlow<Boolean>
    val raceUpdatesEnabled: LiveData<Boolean>
    val refreshingState: MutableStateFlow<Boolean>
    val refreshing: StateFlow<Boolean>
    /**
     * Carries each stored timeline result typed as Any?, so the pairs built from it downstream
     * hold untyped items.
     */
    val timeline: MediatorLiveData<Any?>
    val timelineItems: LiveData<Any?>
    val timelineWithUpdates: LiveData<*>
    val timelineEvents: LiveData<*>
    val participants: LiveData<FollowingState>
    val timelineParticipants: LiveData<*>

    init {
        // Navigation argument; -1 means no event was passed
        val argEventId: Long = if (handle.contains("event_id")) {
            // A present key with a null value is rejected rather than treated as no event.
            handle.get<Long>("event_id")
                ?: throw IllegalArgumentException("Argument \"event_id\" of type long does not support null values")
        } else {
            -1L
        }
        // Fallback order is argument, then saved selected event, then -1; for example, an argument
        // of -1 with 42 saved gives 42.
        eventId = argEventId.takeIf { it != -1L } ?: AppPreferences.selectedEventId ?: -1L

        multiEventState = MutableLiveData(hasMultipleEvents())
        multiEvent = multiEventState
        navigationChannel = ErrorLiveData(1)
        navigation = navigationChannel
        snackbarChannel = ErrorLiveData(1)
        snackbar = snackbarChannel
        busyState = MutableStateFlow(false)
        busy = busyState.asStateFlow()
        raceUpdatesEnabledState = MutableStateFlow(
            AppPreferences.defaultPreferences.getBoolean("event_race_updates", true)
        )
        raceUpdatesEnabled = raceUpdatesEnabledState.asLiveData()
        refreshingState = MutableStateFlow(false)
        refreshing = refreshingState.asStateFlow()

        // loadEvent only reads eventId and the repositories, all of which are assigned by this
        // point.
        viewModelScope.launch { loadEvent() }
        val profile = profileRepository.observeProfile().asLiveData()
        val timelineSource = timelineRepository.observeTimeline().asLiveData()
        timeline = MediatorLiveData<Any?>().apply {
            // Pagination is recorded before the value is set, so observers of timeline see
            // matching pagination; a null result clears it.
            addSource(timelineSource) { result ->
                pagination = result?.pagination
                value = result
            }
        }
        timelineItems = timeline
        // Pairs the latest items with the race-update flag; a null flag counts as true, matching
        // the preference default.
        timelineWithUpdates = timelineItems.combine(raceUpdatesEnabled).map { (items, raceUpdates) ->
            items to (raceUpdates ?: true)
        }
        // Each new timeline value switches to a fresh hasUpdates source for that value and drops
        // the previous source.
        timelineEvents = timelineItems.switchMap { timelineRepository.hasUpdates(it) }
        // A null following list becomes empty, while the profile may stay null.
        participants = participantsRepository.observeFollowingParticipants().combine(profile).map { (following, currentProfile) ->
            FollowingState(currentProfile, following.orEmpty())
        }
        // followingState is null until participants first emits, which gives an empty list.
        timelineParticipants = timelineItems.combine(participants).map { (items, followingState) ->
            items to followingState?.following.orEmpty()
        }
    }

    /**
     * Fetches the shown event, stores it and makes it the active event; without an event (-1)
     * nothing is fetched, and a failed fetch keeps the stored copy.
     */
    suspend fun loadEvent() {
        if (eventId == -1L) return
        // A failed call, or a result that is not an Event, ends here without touching preferences
        // or the active event.
        val event = safeApiCall { eventRepository.loadEventAndNotify(eventId) }.dataOrNull() as? Event ?: return
        // The shown event becomes the selected, active one (TimelineFragment waits for this when they differ).
        AppPreferences.setSelectedEventId(eventId)
        // On an event switch the cached timeline (one row, of the event active so far) is cleared,
        // so the refresh that follows stores and shows this event's.
        if (ActiveEventHolder.getEventId() != eventId) timelineRepository.clearTimeline()
        // This runs after the comparison above because that check must read the previously active
        // event.
        ActiveEventHolder.setActiveEvent(event)
    }

    /**
     * Fetches the active event's timeline again and stores it; the stored timeline then reaches
     * [timeline]. A failed fetch keeps the previous pagination.
     */
    suspend fun refreshTimelines() {
        // Only a Timeline result reaches this line; the stored copy also updates pagination again
        // through the timeline mediator.
        val updated = safeApiCall { TimelineSync(timelineRepository).sync() }.dataOrNull() as? Timeline ?: return
        pagination = updated.pagination
    }

    /**
     * Returns true unless the is_single_event preference is set, in which case the config decides;
     * for example, single-event with canSwitchEvents false gives false.
     */
    fun hasMultipleEvents(): Boolean {
        if (AppPreferences.defaultPreferences.getBoolean("is_single_event", false)) {
            return eventConfigBridge.canSwitchEvents
        }
        return true
    }

    /**
     * Appends eventId to the stored opened_events string as a comma-joined list, written through
     * an asynchronous preferences edit, then clears the busy flag.
     */
    fun saveOpenedEvent() {
        val openedEvents = AppPreferences.openedEvents(AppPreferences.defaultPreferences)
        AppPreferences.defaultPreferences.edit {
            putString("opened_events", (openedEvents + listOf(eventId)).joinToString(","))
        }
        busyState.value = false
    }

    fun trackTimelineClick(page: String, eventId: Long) {
        // Sends the page and the given event ID with the fixed value 11; the eventId parameter
        // shadows the property.
        analytics.sender.track(AnalyticsEvent("timeline_click_event_update", EventProperties(page, 11, eventId)))
    }
}
