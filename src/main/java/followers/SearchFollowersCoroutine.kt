package followers

import com.google.common.util.concurrent.b_2

import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.shared.data.model.PagedCollection

import app.result.dataOrNull

/**
 * Requests followers for [query] and appends them to the current list.
 */
internal suspend fun FollowersViewModel.searchFollowers(query: String) {
    // Unlike loading, this does not toggle the loading state and does not clear the list, so
    // results are added after what is already shown.
    val collection: PagedCollection<Follower>? = followerRepository.searchFollowers(query).dataOrNull() as PagedCollection<Follower>?
    if (collection != null) {
        pagination = collection.pagination
        b_2.i(followers, collection.items)
    }
}
