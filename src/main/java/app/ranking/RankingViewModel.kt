package app.ranking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.event.model.SelectableRanking
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.viewmodel.BaseViewModel
import event.ActiveEventHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.RankingPagedCollection
import app.result.dataOrNull as resourceData
import app.result.safeApiCall as safeCall

/**
 * The ranking list screen: the races as tabs, the rankings of the selected race and the paged
 * results of the selected ranking.
 */
class RankingViewModel(
    val raceRepository: RaceRepository,
    val rankingRepository: RankingRepository,
    val analytics: SenderHolder,
) : BaseViewModel() {

    val raceTabs = MutableLiveData<List<Race>>()

    val rankings = MutableLiveData<List<Ranking>>()

    val rankingList = MutableLiveData<List<Participant>>()

    val refreshing = MutableLiveData(false)

    val sourceFilter = MutableLiveData<String?>()

    val subRaceFilter = MutableLiveData<String?>()

    val myRanking = MutableLiveData<Participant?>(null)

    val myRankingPosition = MutableLiveData<Int>()

    val jumpVisible = MutableLiveData(false)

    /** A position to scroll the list to; each value is handled once. */
    val scrollEvent = MutableLiveData<Int>()

    val viewMode = MutableLiveData<Int>(0)

    val selectedRankingIdLive = MutableLiveData<Long?>()

    val raceIdInput = MutableLiveData<Long?>()

    val loadingInput = MutableLiveData(false)

    /** The selected participant's progress with the race state, republished by raceStatePoller. */
    val raceTitleLive = MutableLiveData<Pair<app.event.model.ParticipantStats, nu.veldezo.event_core.data.model.RaceState?>>()

    var searchQuery: String? = null

    var nextPageToken: String? = null

    /** The page before the shown results, when they start past position 1 (a participant's ranking). */
    var previousPageToken: String? = null

    private var nextPageJob: Job? = null

    private var previousPageJob: Job? = null

    /** The selected race, shown in the header. */
    val selectedRankingLive = MutableLiveData<Race?>()

    /** The selected ranking of that race. */
    val rankingSelectionLive = MutableLiveData<Ranking?>()

    /** The rankings of the selected race as tabs, the selected one marked. */
    val selectableRankings = MutableLiveData<List<SelectableRanking>>()

    /** A ranking picked in the tabs: an id other than the shown ranking's loads that ranking. */
    val selectedRankingInput = object : MutableLiveData<Long?>() {
        override fun setValue(value: Long?) {
            super.setValue(value)
            if (value != null && value != selectedRankingIdLive.value) loadRankingList(value)
        }
    }

    /** The parameters of the ranking's stored filter (the filter screen saves it) the shown results were loaded with. */
    var filters: Map<String, String> = emptyMap()

    /** The stored filter of the shown ranking; the rankings screen observes it, so a saved filter reloads the results. */
    val rankingFilter = selectedRankingIdLive.distinctUntilChanged().switchMap { rankingRepository.observeRankingFilter(it ?: -1L) }

    /** Loads the shown ranking again when its stored [filter] is not the one its results were loaded with. */
    fun applyFilter(filter: RankingFilter?) {
        if (filter?.parameters.orEmpty() != filters) selectedRankingIdLive.value?.let { loadRankingList(it) }
    }

    /** The search that finds the linked participant's place in the ranking: their full name. */
    val rankingTitle: String? get() = myRanking.value?.getFullName()

    /** Loads the part of the selected ranking that holds the results matching [query]. */
    fun loadProfileRanking(query: String) {
        searchQuery = query
        selectedRankingIdLive.value?.let { loadRankingList(it) }
    }

    /** Appends the page behind [nextPageToken], if there is one. */
    fun loadNextPage() {
        val url = nextPageToken ?: return
        if (nextPageJob?.isActive == true) return
        nextPageJob = viewModelScope.launch {
            val page = safeCall { rankingRepository.rankingApi.getRankingsPage(url) }.resourceData() as RankingPagedCollection?
                ?: return@launch
            nextPageToken = page.pagination?.links?.next
            rankingList.value = rankingList.value.orEmpty() + page.items
        }
    }

    /** Puts the page behind [previousPageToken] before the shown results, if there is one. */
    fun loadPreviousPage() {
        val url = previousPageToken ?: return
        if (previousPageJob?.isActive == true) return
        previousPageJob = viewModelScope.launch {
            val page = safeCall { rankingRepository.rankingApi.getRankingsPage(url) }.resourceData() as RankingPagedCollection?
                ?: return@launch
            previousPageToken = page.pagination?.links?.previous
            rankingList.value = page.items + rankingList.value.orEmpty()
        }
    }

    private fun markSelected(list: List<Ranking>, selectedId: Long?) {
        selectableRankings.value = list.map { SelectableRanking(it, it.id == selectedId) }
    }

    init {
        loadRaceList()
    }

    /** Loads the races of the active event as tabs; the first one is selected when none is. */
    fun loadRaceList() {
        viewModelScope.launch {
            refreshing.value = true
            // Synced into the database, where the race list sheet (the race picker) reads them.
            val races = safeCall { raceRepository.syncRaces() }.resourceData() as List<Race>?
            if (races != null) {
                raceTabs.value = races
                // The race last picked in the race list (SwitchCallback 1 stores it) while it is still listed.
                val lastRaceId = app.settings2.AppPreferences.defaultPreferences.getLong("last_viewed_ranking_race", -1L)
                val raceId = raceIdInput.value ?: races.firstOrNull { it.id == lastRaceId }?.id ?: races.firstOrNull()?.id
                raceIdInput.value = raceId
                selectedRankingLive.value = races.firstOrNull { it.id == raceId }
                if (raceId != null) loadRankings(raceId)
            }
            refreshing.value = false
        }
    }

    /** Shows the refresh indicator while the race list is synced (see loadRaceList(RankingViewModel)). */
    fun prepareRaceList() {
        refreshing.value = true
    }

    /**
     * Loads the rankings of the selected race; with no race selected (the event has no races) there
     * are none to show, and the refresh ends.
     */
    fun loadRankings() {
        val raceId = raceIdInput.value
        if (raceId != null) {
            loadRankings(raceId)
        } else {
            rankings.value = emptyList()
            markSelected(emptyList(), selectedRankingIdLive.value)
            refreshing.value = false
        }
    }

    /** Selects the race whose rankings are shown (a race picked, or the last viewed one) and loads them. */
    fun selectRanking(raceId: Long?) {
        raceIdInput.value = raceId
        selectedRankingLive.value = raceTabs.value?.firstOrNull { it.id == raceId }
        if (raceId != null) loadRankings(raceId)
    }

    /** Loads the rankings of a race; the first one is selected when none of them is. */
    fun loadRankings(raceId: Long) {
        viewModelScope.launch {
            val list = safeCall {
                rankingRepository.rankingApi.getRankings(raceId, ActiveEventHolder.requireActiveEventId())
            }.resourceData() as List<Ranking>?
            // The refresh started by the race list load (prepareRaceList) ends with its rankings.
            refreshing.value = false
            if (list == null) return@launch
            rankings.value = list
            markSelected(list, selectedRankingIdLive.value)
            val selected = list.firstOrNull { it.id == selectedRankingIdLive.value } ?: list.firstOrNull()
            if (selected != null) loadRankingList(selected.id)
            // A race without a ranking shows no results (not those of the race shown before).
            if (selected == null) rankingList.value = emptyList()
        }
    }

    /** Loads the first page of a ranking's results, replacing the shown list. */
    fun loadRankingList(rankingId: Long) {
        val raceId = raceIdInput.value ?: return
        selectedRankingIdLive.value = rankingId
        // The filter screen opens on the last viewed ranking (RankingClickListener 1).
        app.settings2.AppPreferences.setLastViewedRanking(rankingId)
        val list = rankings.value.orEmpty()
        rankingSelectionLive.value = list.firstOrNull { it.id == rankingId }
        markSelected(list, rankingId)
        nextPageJob?.cancel()
        previousPageJob?.cancel()
        viewModelScope.launch {
            loadingInput.value = true
            filters = rankingRepository.getRankingFilter(rankingId)?.parameters.orEmpty()
            val page = safeCall {
                rankingRepository.rankingApi.getRankingResults(
                    raceId, rankingId, ActiveEventHolder.requireActiveEventId(), searchQuery, filters
                )
            }.resourceData() as RankingPagedCollection?
            if (page != null) {
                nextPageToken = page.pagination?.links?.next
                previousPageToken = page.pagination?.links?.previous
                rankingList.value = page.items
                // The user's own (linked) participant of this ranking, for the card under the list.
                myRanking.value = page.rankingMeta.linkedParticipant
                jumpVisible.value = nextPageToken != null
            }
            loadingInput.value = false
        }
    }
}
