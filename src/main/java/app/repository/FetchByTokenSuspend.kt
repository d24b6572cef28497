/*
 * Returns one page of followers for the given slug straight from the follower API.
 */
package app.repository

import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.shared.data.model.PagedCollection

suspend fun UserDao.fetchByTokenSuspend(slug: String): PagedCollection<Follower> {
    return followerApi.getFollowersPage(slug)
}
