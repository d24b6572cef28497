/*
 * Keeps the participant search results for the search screens. A new value in queryLiveData
 * reaches search, which cancels the earlier search, then waits 500 ms unless an immediate result
 * is asked for. It then fetches the first page for the active event, replaces the list and records
 * the pagination. appendPage adds later pages to the end. participants, participantsData and
 * searchState are one MediatorLiveData under three names.
 */
package participants.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.repository.ParticipantRepository
import app.viewmodel.BaseViewModel
import event.ActiveEventHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import app.result.dataOrNull as resourceData
import app.result.safeApiCall as safeCall

class ParticipantsViewModel(val participantsRepository: ParticipantRepository) : BaseViewModel() {

    private var loadJob: Job? = null
    /**
     * Set by appendPage from the newest page, so its next link always describes the last page
     * appended.
     */
    @JvmField
    var pagination: Pagination? = null

    val queryLiveData = MutableLiveData<String>()
    val participants = MediatorLiveData<List<Participant>>()
    val participantsData = participants

    /** The search results the list shows. */
    val searchState: LiveData<List<Participant>> = participants

    /** The pull-to-refresh spinner follows the loading flag. */
    val isRefreshing: LiveData<Boolean> = loading

    var searchResultsScrollY = 0

    init {
        // The function reference leaves resultFirst at false, so typed queries get the 500 ms
        // delay. The source is only observed while participants is active, which addObserver's
        // observeForever ensures.
        participants.addSource(queryLiveData, ::search)

        // Fills the list on creation with an immediate search for the empty string.
        search("", true)
    }

    fun appendPage(result: PagedCollection<Participant>) {
        this.pagination = result.pagination

        // Builds a new list of the old items followed by the page's items, starting from empty
        // when no value is set yet, e.g. [A, B] plus page [C] gives [A, B, C].
        participants.value =
            participants.value?.toMutableList().orEmpty().toMutableList().also {
                it.addAll(result.items)
            }
    }

    /** An editor action searches for the typed text. */
    fun searchParticipants(query: String) {
        queryLiveData.value = query
    }

    fun addObserver(observer: Observer<List<Participant>>) {
        participants.observeForever(observer)
    }

    /** Runs the current query again, without the typing delay. */
    fun retryButtonClick() = search(queryLiveData.value, true)

    /**
     * Like retryButtonClick, repeats the current query at once; a null query is sent as the empty
     * string.
     */
    fun tryToRefresh() = search(queryLiveData.value, true)

    fun onSearchResultsScrolled(scrollY: Int) {
        searchResultsScrollY = scrollY
    }

    fun search(searchString: String?, resultFirst: Boolean = false) {
        // Only the newest search can reach the list. Typing "a", "an", "ann" within 500 ms cancels
        // the first two during their delay, so only "ann" is fetched.
        loadJob?.cancel()
        loadJob =
            viewModelScope.launch {
                showLoading()

                if (!resultFirst) {
                    delay(500)
                }

                (safeCall {
                    participantsRepository.participantApi.searchParticipants(
                        ActiveEventHolder.requireActiveEventId(), searchString.orEmpty(), null
                    )
                }.resourceData() as PagedCollection<Participant>?)?.let {
                    // Clearing first makes the first page replace earlier results instead of
                    // extending them. A failed call yields null and skips this block, so the old
                    // results stay visible while loading is still hidden.
                    participants.value = emptyList()
                    appendPage(it)
                }
                hideLoading()
            }
    }
}
