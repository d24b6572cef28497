package app.repository

import app.api.FollowerApi
import event.ActiveEventHolder
import network.fetchResource
import nu.veldezo.shared.data.model.PagedCollection

/**
 * Holds only the follower API; the fetch extensions call it directly.
 */
class UserDao(
        val followerApi: FollowerApi
) {
    /**
     * The active event's followers whose name contains [query] (ignoring case), with the page's
     * pagination; the API has no search of its own.
     */
    suspend fun searchFollowers(query: String) = fetchResource {
        val page = followerApi.getFollowers(ActiveEventHolder.currentEventId())
        PagedCollection(page.pagination, page.items.filter { it.fullName.contains(query, ignoreCase = true) })
    }
}
