/*
 * Passes both timestamps to the follower API's removeFollower call and returns nothing.
 */
package app.repository

suspend fun UserDao.fetchRangeSuspend(fromTime: Long, toTime: Long) {
    followerApi.removeFollower(fromTime, toTime)
}
