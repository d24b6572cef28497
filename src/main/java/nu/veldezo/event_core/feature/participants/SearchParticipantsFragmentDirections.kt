package nu.veldezo.event_core.feature.participants

import androidx.navigation.NavDirections
import app.nav.ParticipantDetailBottomSheetAction

/**
 * Navigation actions of the search participants screen.
 */
class SearchParticipantsFragmentDirections private constructor() {
    companion object {
        fun actionParticipantDetail(participantId: Long): NavDirections =
            ParticipantDetailBottomSheetAction(participantId)
    }
}
