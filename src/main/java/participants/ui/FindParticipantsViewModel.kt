package participants.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.model.SelectableRace
import app.eventfilter.RoleSelectionTracker
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.viewmodel.BaseViewModel
import event.ActiveEventHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import app.result.dataOrNull as resourceData
import app.result.safeApiCall as safeCall

/**
 * The find participants screen: the races of the event as filters and the participants of the
 * selected race (all races when none is selected), loaded page by page.
 */
class FindParticipantsViewModel(
    val raceRepository: RaceRepository,
    val participantRepository: ParticipantRepository,
    val profileRepository: ProfileRepository,
    val analytics: RoleSelectionTracker,
) : BaseViewModel() {

    /** The race the participants are filtered on; null for all races. */
    val selectedRaceId = MutableLiveData<Long?>(null)

    val participantEventsState = MutableLiveData<List<SelectableRace>>(emptyList())

    val isSearchFocused = MutableLiveData(false)

    val searchState = MutableLiveData<List<Participant>>(emptyList())

    val filtersExpanded = MutableLiveData(false)

    /** Set when the custom race search popup is to be shown. */
    val searchPopupVisible = MutableLiveData(false)

    val isLoggedIn = MutableLiveData<Boolean>()

    var pagination: Pagination? = null

    var searchResultsScrollY = 0

    private var races: List<Race> = emptyList()

    private var loadJob: Job? = null

    init {
        loadRaces()
        reload()
    }

    private fun loadRaces() {
        viewModelScope.launch {
            val list = safeCall {
                raceRepository.raceApi.getRaces(ActiveEventHolder.requireActiveEventId())
            }.resourceData() as List<Race>? ?: return@launch
            races = list
            publishRaces()
        }
    }

    private fun publishRaces() {
        val selected = selectedRaceId.value
        participantEventsState.value = races.map { SelectableRace(it, it.id == selected) }
    }

    /** A filter with id -1 stands for no race: all races are searched then. */
    fun onParticipantsFilterChanged(race: Any?) {
        val id = when (race) {
            is SelectableRace -> race.race.id
            is Race -> race.id
            else -> null
        }
        selectedRaceId.value = id?.takeIf { it != -1L }
        publishRaces()
        reload()
    }

    /** Loads the first page again for the selected race, replacing the shown results. */
    fun reload() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            showLoading()
            val page = safeCall {
                participantRepository.participantApi.searchParticipants(
                    ActiveEventHolder.requireActiveEventId(), "", selectedRaceId.value
                )
            }.resourceData() as PagedCollection<Participant>?
            if (page != null) {
                pagination = page.pagination
                searchState.value = page.items
            }
            hideLoading()
        }
    }

    /** Appends the page behind the last page's next link, if there is one. */
    fun loadNextPage() {
        if (loadJob?.isActive == true) return
        val link = pagination?.links?.next ?: return
        loadJob = viewModelScope.launch {
            val page = safeCall {
                participantRepository.participantApi.getParticipantsPage(link)
            }.resourceData() as PagedCollection<Participant>? ?: return@launch
            pagination = page.pagination
            searchState.value = searchState.value.orEmpty() + page.items
        }
    }

    fun addObserver(observer: androidx.lifecycle.Observer<List<Participant>>) {
        searchState.observeForever(observer)
    }

    fun retryButtonClick() = reload()

    fun tryToRefresh() = reload()

    fun toggleFilters() {
        filtersExpanded.value = filtersExpanded.value != true
    }

    fun showSearchPopup() {
        searchPopupVisible.value = true
    }

    fun onSearchResultsScrolled(scrollY: Int) {
        searchResultsScrollY = scrollY
    }

    /** The results can differ for a signed-in user, so a change of login reloads them. */
    fun onLoggedInChanged(loggedIn: Boolean) {
        if (isLoggedIn.value != null && isLoggedIn.value != loggedIn) reload()
        isLoggedIn.value = loggedIn
    }
}
