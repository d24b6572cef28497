package app.repository

import app.api.FollowerApi

/**
 * Holds only the follower API; the fetch extensions call it directly.
 */
class UserDao(
        val followerApi: FollowerApi
) {
}
