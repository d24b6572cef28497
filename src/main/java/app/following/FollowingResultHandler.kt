/*
 * Implements a three-argument callback in which only branch 0 does any work, and every path
 * returns Unit. In branch 0, p1 is ignored, p2 is a request code and p3 is an adapter position.
 * When the request code is 4, the Participant at that position is unfollowed through the
 * StartupViewModel. The adapter is notified only from the unfollow completion block.
 */
package app.following

import app.main.StartupViewModel
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.following.FollowingFragment

class FollowingResultHandler(
    private val receiver: Any?,
    private val branch: Int
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when(branch) {
            0 -> {
                // Reading p2 and p3 as Number accepts both Int and Long; any other type throws
                // ClassCastException.
                val requestCode = (p2 as Number).toInt()
                val resultCode = (p3 as Number).toInt()
                val fragment = receiver as FollowingFragment
                // For example, p2 = 4 and p3 = 2 unfollows the item at position 2. Any other
                // request code, or a non-Participant item, does nothing.
                if (requestCode == 4) {
                    (fragment.adapter.currentList[resultCode] as? Participant)?.let { participant ->
                        val viewModel = fragment.eventViewModel.value as StartupViewModel
                        viewModel.unfollowParticipant(
                            context = fragment.requireContext(),
                            participant = participant
                        ) {
                            fragment.adapter.notifyItemRemoved(resultCode)
                            // After the removal, rows from the removed position onward are rebound
                            // so their shifted positions are refreshed.
                            fragment.adapter.notifyItemRangeChanged(
                                resultCode,
                                fragment.adapter.itemCount
                            )
                        }
                    }
                }
                return Unit
            }
        }
        return Unit
    }
}
