package app.repository

/**
 * No caching or mapping; the list from followerApi is returned as is.
 */
suspend fun UserDao.fetchSuspend(timestamp: Long): List<Follower> {
    return followerApi.fetch(timestamp)
}
