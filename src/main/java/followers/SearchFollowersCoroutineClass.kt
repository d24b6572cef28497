package followers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import network.fetchResource
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.shared.data.model.PagedCollection

/**
 * Loads the followers page at the pagination's [next] link and appends it to the list.
 */
class SearchFollowersCoroutine(
    private val viewModel: FollowersViewModel,
    private val next: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val collection = fetchResource { viewModel.followerRepository.followerApi.getFollowersPage(next) }.data
            as? PagedCollection<Follower> ?: return
        viewModel.pagination = collection.pagination
        viewModel.followers.value = viewModel.followers.value.orEmpty() + collection.items
    }
}
