package followers

import errors.ErrorMessages
import event.ActiveEventHolder
import network.fetchResource
import nu.veldezo.shared.data.network.Status

/**
 * Removes the follower with [followerId] and, when the request succeeds, drops them from the list.
 */
internal suspend fun FollowersViewModel.removeFollower(followerId: Long) {
    showLoading()
    val eventId = ActiveEventHolder.requireActiveEventId()
    val result = fetchResource { followerRepository.followerApi.removeFollower(eventId, followerId) }
    if (result.status == Status.SUCCESS) {
        // The list is updated only when the server call succeeds and the follower is still
        // present; otherwise it is left unchanged.
        val follower = followers.value.orEmpty().firstOrNull { it.id == followerId }

        if (follower != null) {
            val updated = followers.value.orEmpty().toMutableList()
            updated.remove(follower)
            followers.value = updated
        }
    }
    if (result.status == Status.ERROR) {
        // A refused removal (a follower already removed, from another phone) shows the service's
        // message (the main screen's error message) and the list as the service has it now.
        ErrorMessages.liveData.value = result.error
        loadFollowers()
    }
    // Loading is stopped on both success and failure, but an exception thrown by the request would
    // skip this call.
    hideLoading()
}
