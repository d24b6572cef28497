package followers

import com.google.common.util.concurrent.b_2

import config.EventConfig

import support.dataOrNull

/**
 * Loads the first page of followers and replaces the current list with it.
 */
internal suspend fun FollowersViewModel.loadFollowers() {
    startLoading()
    val collection = followerRepository.getFollowers(EventConfig.eventId()).dataOrNull()
    if (collection != null) {
        // Pagination is replaced only on success, so a failed load keeps the previous next link.
        pagination = collection.pagination
        // The list is cleared before the first page is added, so this call replaces the contents
        // instead of adding to them.
        b_2.k(followers)
        b_2.i(followers, collection.items)
    }
    stopLoading()
}
