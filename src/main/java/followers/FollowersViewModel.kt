/*
 * Holds the paged follower list for the followers screen. init loads the first page, and
 * loadFirstPage reloads it. loadNextPage appends pages using the pagination stored by the last
 * load. removeFollower(Follower) runs the id-based removal and, once the follower is no longer in
 * the list, publishes them on followerRemoved. All loads and updates run in viewModelScope.
 */
package followers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.viewmodel.BaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import network.fetchResource

import app.repository.UserDao

class FollowersViewModel(val followerRepository: UserDao) : BaseViewModel() {

    val followers = MutableLiveData<List<Follower>>(emptyList())
    /**
     * This is the same LiveData instance as followers, so observers of either see the same
     * updates.
     */
    val visibleFollowers = followers

    /**
     * Replaced by each successful load; its next link decides both whether loadNextPage fetches
     * and whether a loader row is shown.
     */
    var pagination: Pagination? = null

    private var nextPageJob: Job? = null

    init {
        viewModelScope.launch {
            loadFollowers()
        }
    }

    /** Set to the follower once they are gone from the list after a removal. */
    val followerRemoved = MutableLiveData<Follower>()

    fun loadFirstPage() {
        viewModelScope.launch {
            loadFollowers()
        }
    }

    /** Appends the next page while the last one had a next link. */
    fun loadNextPage() {
        // While a page fetch is still running, further calls return at once, so repeated
        // loader-row binds do not fetch the same page twice.
        if (nextPageJob?.isActive == true) return
        val next = pagination?.links?.next ?: return
        nextPageJob = viewModelScope.launch {
            // A failed request or a result that is not a PagedCollection ends the job with the
            // list and pagination unchanged.
            val collection = fetchResource { followerRepository.followerApi.getFollowersPage(next) }.data
                as? PagedCollection<Follower> ?: return@launch
            pagination = collection.pagination
            // For example, 20 existing followers and a page of 20 give a list of 40.
            followers.value = followers.value.orEmpty() + collection.items
        }
    }

    fun removeFollower(follower: Follower) {
        viewModelScope.launch {
            removeFollower(follower.id)
            // This checks the list only after the suspend removal finishes, so followerRemoved is
            // set only if no follower with that id remains.
            if (followers.value.orEmpty().none { it.id == follower.id }) {
                followerRemoved.value = follower
            }
        }
    }

}
