package app.timetable

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.event.model.RaceHighlight
import app.ranking.SenderHolder
import app.repository.RaceRepository
import app.repository.TimetableRepository
import app.repository.fetchTimetable
import app.result.dataOrNull
import app.result.safeApiCall
import app.viewmodel.BaseViewModel
import event.ActiveEventHolder
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimetableItem

/**
 * The timetable screen of one race (the DI builds it under this name): the race read from the
 * race table, its programme fetched from the timetable API, and the highlight shown on its map.
 */
class ContactsRepository(
    val context: Context,
    val repository: RaceRepository,
    val timetableRepository: TimetableRepository,
    val analytics: SenderHolder,
) : BaseViewModel() {

    private val raceId = MutableLiveData<Long>()

    /** The race of the last [load]; null until the race table holds it. */
    val raceData: LiveData<Race?> = raceId.switchMap { repository.getRace(it) }

    val raceName: LiveData<String?> = raceData.map { it?.name }

    /** The event the app is opened for. */
    val event: LiveData<Event?> = ActiveEventHolder.currentEvent

    private val mutableTimetable = MutableLiveData<List<TimetableItem>>(emptyList())

    /** The race's programme; a failed fetch keeps the previous list. */
    val timetable: LiveData<List<TimetableItem>> = mutableTimetable

    /** The highlight selected on the race map; null when none is selected. */
    val raceHighlight = MutableLiveData<RaceHighlight?>()

    /**
     * Shows the race [raceId] and fetches its programme (the fetch also stores it in the
     * timetable cache). The race is fetched again with its route and timelines and stored: the race
     * table may hold it without them (Explore's race sync stores the races without their routes).
     */
    fun load(raceId: Long) {
        this.raceId.value = raceId
        viewModelScope.launch { repository.loadRaceDetails(raceId) }
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val items = safeApiCall { timetableRepository.fetchTimetable(raceId) }.dataOrNull as List<TimetableItem>?
            if (items != null) {
                mutableTimetable.value = items
            }
        }
    }
}
