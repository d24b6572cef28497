package app.ranking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.viewmodel.BaseViewModel
import event.ActiveEventHolder
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Ranking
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

    val myRanking = MutableLiveData<Participant?>()

    val myRankingPosition = MutableLiveData<Int>()

    val jumpVisible = MutableLiveData(false)

    /** A position to scroll the list to; each value is handled once. */
    val scrollEvent = MutableLiveData<Int>()

    val viewMode = MutableLiveData<Int>(0)

    val selectedRankingIdLive = MutableLiveData<Long?>()

    val raceIdInput = MutableLiveData<Long?>()

    val loadingInput = MutableLiveData(false)

    var searchQuery: String? = null

    var nextPageToken: String? = null

    /** Loads the races of the active event as tabs; the first one is selected when none is. */
    fun loadRaceList() {
        viewModelScope.launch {
            refreshing.value = true
            val races = safeCall { raceRepository.raceApi.getRaces(ActiveEventHolder.requireActiveEventId()) }.resourceData() as List<Race>?
            if (races != null) {
                raceTabs.value = races
                val raceId = raceIdInput.value ?: races.firstOrNull()?.id
                raceIdInput.value = raceId
                if (raceId != null) loadRankings(raceId)
            }
            refreshing.value = false
        }
    }

    /** Selects the race whose rankings are shown (a race picked, or the last viewed one) and loads them. */
    fun selectRanking(raceId: Long?) {
        raceIdInput.value = raceId
        if (raceId != null) loadRankings(raceId)
    }

    /** Loads the rankings of a race; the first one is selected when none of them is. */
    fun loadRankings(raceId: Long) {
        viewModelScope.launch {
            val list = safeCall {
                rankingRepository.rankingApi.getRankings(raceId, ActiveEventHolder.requireActiveEventId())
            }.resourceData() as List<Ranking>? ?: return@launch
            rankings.value = list
            val selected = list.firstOrNull { it.id == selectedRankingIdLive.value } ?: list.firstOrNull()
            if (selected != null) loadRankingList(selected.id)
        }
    }

    /** Loads the first page of a ranking's results, replacing the shown list. */
    fun loadRankingList(rankingId: Long) {
        val raceId = raceIdInput.value ?: return
        selectedRankingIdLive.value = rankingId
        viewModelScope.launch {
            loadingInput.value = true
            val page = safeCall {
                rankingRepository.rankingApi.getRankingResults(
                    raceId, rankingId, ActiveEventHolder.requireActiveEventId(), searchQuery, emptyMap()
                )
            }.resourceData() as RankingPagedCollection?
            if (page != null) {
                nextPageToken = page.pagination?.links?.next
                rankingList.value = page.items
                jumpVisible.value = nextPageToken != null
            }
            loadingInput.value = false
        }
    }
}
