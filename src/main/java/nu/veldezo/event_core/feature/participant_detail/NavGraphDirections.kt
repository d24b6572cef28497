package nu.veldezo.event_core.feature.participant_detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/** Navigation from the participant detail sheet (main_nav_graph). */
object NavGraphDirections {

    /** Opens the profile tab for the participant (action_participantDetailBottomSheetFragment_to_profile). */
    fun gotoProfile(participantId: Long): NavDirections = GotoProfile(participantId)

    private data class GotoProfile(val participantId: Long) : NavDirections {
        override val actionId: Int = R.id.action_participantDetailBottomSheetFragment_to_profile

        override val arguments: Bundle
            get() = Bundle().apply { putLong("participantId", participantId) }
    }
}
