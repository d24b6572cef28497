/*
 * Routes a single (Any?) -> Unit callback to one of several fragment reactions, chosen by the
 * branch fixed at construction. Each branch casts value to the type it expects, so a value of the
 * wrong type throws ClassCastException. The reactions are: setting the refresh indicator,
 * navigating to a participant or event, updating the swipe helper's visible position, submitting a
 * new participant list, hiding the scroll container, and opening the participant at an adapter
 * position.
 */
package app.following

import androidx.core.view.isGone
import app.nav.EventDetailBottomSheetAction
import app.navigation.navigateSafe
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.feature.following.FollowingFragment

class FollowingCallback(
    val fragment: FollowingFragment,
    val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val isRefreshing = value as Boolean
                fragment.binding.loadRefresh.isRefreshing = isRefreshing
            }

            1 -> {
                // A value that is neither a Participant nor a ParticipantEvent is ignored.
                if (value is Participant) {
                    fragment.navController.navigateSafe(value.trackingKey)
                } else if (value is ParticipantEvent) {
                    fragment.navController.navigateSafe(EventDetailBottomSheetAction(value.id))
                }
            }

            2 -> {
                val position = value as Int
                fragment.swipeHelper.visibleItemPosition = position
            }

            3 -> {
                val participants = value as List<Participant>
                // Once the list has been submitted, the completion block overwrites any position
                // remembered for the old list with -1.
                fragment.adapter.submitParticipants(participants) {
                    val position = -1
                    fragment.swipeHelper.visibleItemPosition = position
                }
            }

            4 -> {
                val it = value as Boolean
                // True hides the scroll container and false shows it.
                fragment.binding.scrollContainer.isGone = it
            }

            else -> {
                // Every branch number other than 0 to 4 lands here. For example, value 3 reads
                // currentList[3], and an index outside the list throws IndexOutOfBoundsException.
                // A non-Participant item is skipped; otherwise the code navigates and then rebinds
                // that row.
                val position = value as Int
                val participant = fragment.adapter.currentList[position] as? Participant
                if (participant != null) {
                    fragment.navController.navigateSafe(participant.trackingKey)
                    fragment.adapter.notifyItemChanged(position)
                }
            }
        }
    }
}
