package followers

import event.ActiveEventHolder
import network.fetchResource
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.shared.data.model.PagedCollection

/**
 * Loads the first page of followers and replaces the current list with it.
 */
internal suspend fun FollowersViewModel.loadFollowers() {
    showLoading()
    val eventId = ActiveEventHolder.requireActiveEventId()
    val collection = fetchResource { followerRepository.followerApi.getFollowers(eventId) }.data
        as? PagedCollection<Follower>
    if (collection != null) {
        // Pagination is replaced only on success, so a failed load keeps the previous next link.
        pagination = collection.pagination
        // The list is cleared before the first page is added, so this call replaces the contents
        // instead of adding to them.
        followers.value = collection.items
    }
    hideLoading()
}
