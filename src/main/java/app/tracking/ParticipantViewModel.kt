package app.tracking

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.Marker
import app.eventfilter.RoleSelectionTracker
import app.repository.LivePassingRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.WeatherRepository
import app.viewmodel.BaseViewModel
import event.ActiveEventHolder
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import map.LazyHolder
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import app.result.dataOrNull as resourceData
import app.result.safeApiCall as safeCall

/**
 * The live tracking map of one race: the race itself, the selected point of interest, the race
 * summary shown over the map, and the jobs that refresh them.
 */
class ParticipantViewModel(
    val savedStateHandle: SavedStateHandle,
    val appContext: Context,
    val profileRepository: ProfileRepository,
    val participantRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    val livePassingRepository: LivePassingRepository,
    val weatherRepository: WeatherRepository,
    val mapController: LazyHolder,
    val analytics: RoleSelectionTracker,
) : BaseViewModel() {

    val raceId: Long = savedStateHandle.get<Long>("raceId") ?: -1L

    /** When this view model was made; timeouts are counted from here. */
    val createdAt: Long = Date().time

    val race = MutableLiveData<Race?>()

    /** The race the map shows: the one picked in the race list, at first the argument's. */
    val selectedRaceId = MutableLiveData(raceId)

    val raceIdLive: LiveData<Race?> = selectedRaceId.switchMap { raceRepository.getRace(it) }

    fun setRaceId(id: Long) {
        selectedRaceId.value = id
    }

    /** The summary of the race shown over the map. */
    val mapStyleMutable = MutableLiveData<Any?>()

    /** The selected point of interest, or the current weather shown in its place. */
    val selectedPoiMutable = MutableLiveData<Any?>()

    /** Set once the map has waited long enough for a first location. */
    val mapEvents = MutableLiveData<Boolean>()

    var refreshJob: Job? = null

    var locationJob: Job? = null

    val scope: CoroutineScope get() = viewModelScope

    fun selectPoi(poi: Poi?) {
        selectedPoiMutable.value = poi
    }

    /** Whether the point-of-interest markers are shown; the show-POI button toggles it. */
    val markersVisible = MutableLiveData<Boolean>()

    /** The point-of-interest markers on the map, removed and re-added on every POI update. */
    val participantMarkers = mutableListOf<Marker>()

    /** The participant highlighted (selected) on the map, or null for none. */
    val currentHighlightId = MutableLiveData<Long?>()

    fun setCurrentHighlightId(participantId: Long?) {
        currentHighlightId.value = participantId
    }

    fun clearParticipantSelection() {
        setCurrentHighlightId(null)
    }

    /** The passings of the selected participant's timeline, as shown in the bottom sheet. */
    val participantTimeline = MutableLiveData<List<ParticipantPassingInfo>>()

    fun dispatchParticipantTimelineUpdate(timeline: List<ParticipantPassingInfo>) {
        participantTimeline.value = timeline
    }

    /** Loads the race again from the server; a failed request keeps the race shown. */
    suspend fun refreshRace(raceId: Long) {
        val loaded = safeCall {
            raceRepository.raceApi.getRace(raceId, ActiveEventHolder.requireActiveEventId())
        }.resourceData() as Race? ?: return
        race.value = loaded
    }

    override fun onCleared() {
        refreshJob?.cancel()
        locationJob?.cancel()
    }
}
