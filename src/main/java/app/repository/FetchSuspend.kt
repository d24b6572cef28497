/*
 * Fetches followers for a timestamp and returns only the page's items, dropping its pagination.
 */
package app.repository

import nu.veldezo.event_core.data.model.Follower

suspend fun UserDao.fetchSuspend(timestamp: Long): List<Follower> {
    return followerApi.getFollowers(timestamp).items
}
