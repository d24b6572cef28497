package app.settings

import androidx.core.view.isVisible
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

/**
 * The participant detail sheet's live-tracking step (ParticipantDetailObserver2, run only while
 * live tracking is on): kind 1 offers the track button when the participant allows tracking.
 */
class LoginCoroutine(
    private val kind: Int,
    private val fragment: ParticipantDetailBottomSheetFragment,
    private val participant: Participant,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // A null allow_tracking counts as not allowed.
            1 -> fragment.binding.speedDialTrackAthlete.isVisible = participant.canBeFollowed ?: false
            else -> Unit
        }
    }
}
