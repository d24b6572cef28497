package followers

import config.EventConfig

import support.dataOrNull

/**
 * Removes the follower with [followerId] and, when the request succeeds, drops them from the list.
 */
internal suspend fun FollowersViewModel.removeFollower(followerId: Long) {
    startLoading()
    val result = followerRepository.removeFollower(EventConfig.eventId(), followerId).dataOrNull()
    if (result != null) {
        // The list is updated only when the server call succeeds and the follower is still
        // present; otherwise it is left unchanged.
        val follower = followers.value.orEmpty().firstOrNull { it.id == followerId }

        if (follower != null) {
            val updated = followers.value.orEmpty().toMutableList()
            updated.remove(follower)
            followers.value = updated
        }
    }
    // Loading is stopped on both success and failure, but an exception thrown by the request would
    // skip this call.
    stopLoading()
}
