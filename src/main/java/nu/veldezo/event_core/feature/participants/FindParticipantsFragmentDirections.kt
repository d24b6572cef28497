package nu.veldezo.event_core.feature.participants

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.nav.ParticipantDetailBottomSheetAction
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Navigation actions of the find participants screen.
 */
class FindParticipantsFragmentDirections private constructor() {
    companion object {
        fun actionParticipantDetail(participantId: Long): NavDirections =
            ParticipantDetailBottomSheetAction(participantId)

        fun actionSearchParticipants(): NavDirections =
            ActionOnlyNavDirections(R.id.action_findParticipantsFragment_to_searchParticipantsFragment)
    }
}
