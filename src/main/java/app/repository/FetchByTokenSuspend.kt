package app.repository

/**
 * Network only; unlike the RaceRepository loaders, nothing is stored here.
 */
suspend fun UserDao.fetchByTokenSuspend(slug: String): FollowerResponse {
    return followerApi.fetchByToken(slug)
}
