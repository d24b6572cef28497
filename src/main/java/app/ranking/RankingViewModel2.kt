package app.ranking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.RaceRepository
import app.repository.RankingRepository
import event.ActiveEventHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RankingPagedCollection
import app.result.dataOrNull as resourceData
import app.result.safeApiCall as safeCall

/**
 * Searches the results of one ranking by text. The ranking id and filters come from the search
 * screen's navigation arguments; the previous and next cursors are the page links of the last
 * loaded page.
 */
class RankingViewModel2(
    val rankingRepository: RankingRepository,
    val raceRepository: RaceRepository,
) : ViewModel() {

    val rankingId = MutableLiveData<Long>()

    /** The race the ranking belongs to; its results are requested under this race. */
    var raceId: Long = -1L

    var filters: Map<String, String> = emptyMap()

    val queryTrigger = MutableLiveData<String>()

    val rankings = MutableLiveData<List<Participant>>()

    val state = MutableLiveData<RankingPagedCollection?>()

    val isRefreshing = MutableLiveData(false)

    var previousCursor: String? = null

    var nextCursor: String? = null

    private var searchJob: Job? = null

    private var nextPageJob: Job? = null

    private var previousPageJob: Job? = null

    private val queryObserver = androidx.lifecycle.Observer<String> { search(it, false) }

    init {
        queryTrigger.observeForever(queryObserver)
    }

    /**
     * Starts a new search, cancelling the one still running; typed queries wait 500 ms first so
     * quick edits only search once, an immediate search does not.
     */
    fun search(query: String?, immediate: Boolean) {
        val rankingId = rankingId.value ?: return
        searchJob?.cancel()
        nextPageJob?.cancel()
        previousPageJob?.cancel()
        searchJob = viewModelScope.launch {
            if (!immediate) delay(500)
            isRefreshing.value = true
            val page = safeCall {
                rankingRepository.rankingApi.getRankingResults(
                    raceId, rankingId, ActiveEventHolder.requireActiveEventId(), query?.ifBlank { null }, filters
                )
            }.resourceData() as RankingPagedCollection?
            if (page != null) {
                previousCursor = page.pagination?.links?.previous
                nextCursor = page.pagination?.links?.next
                state.value = page
                rankings.value = page.items
            }
            isRefreshing.value = false
        }
    }

    /** Appends the page behind the next cursor, if there is one. */
    fun loadNextPage() {
        val url = nextCursor ?: return
        if (nextPageJob?.isActive == true) return
        nextPageJob = viewModelScope.launch {
            val page = safeCall { rankingRepository.rankingApi.getRankingsPage(url) }.resourceData() as RankingPagedCollection?
                ?: return@launch
            nextCursor = page.pagination?.links?.next
            rankings.value = rankings.value.orEmpty() + page.items
        }
    }

    /** Puts the page behind the previous cursor before the loaded results, if there is one. */
    fun loadPreviousPage() {
        val url = previousCursor ?: return
        if (previousPageJob?.isActive == true) return
        previousPageJob = viewModelScope.launch {
            val page = safeCall { rankingRepository.rankingApi.getRankingsPage(url) }.resourceData() as RankingPagedCollection?
                ?: return@launch
            previousCursor = page.pagination?.links?.previous
            rankings.value = page.items + rankings.value.orEmpty()
        }
    }

    override fun onCleared() {
        queryTrigger.removeObserver(queryObserver)
    }
}
