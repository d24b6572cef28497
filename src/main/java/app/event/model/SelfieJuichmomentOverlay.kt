/*
 * Singleton overlay titled by general_juichmoment that sends linked participants to the selfie
 * screen and all others to a profile-creation bottom sheet, and that builds a view showing the
 * participant's first name, time and speed.
 */
package app.event.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.mylaps.eventapp.harmonygenevamarathonforunicef.databinding.OverlaySelfieJuichmomentBinding
import nu.veldezo.event_core.data.model.DynamicOverlayData
import nu.veldezo.event_core.data.model.Participant

object SelfieJuichmomentOverlay : DynamicOverlayData(R.string.general_juichmoment) {

    override fun getNavDirections(participant: Participant): NavDirections {
        return if (participant.isLinkedParticipant) {
            ActionOnlyNavDirections(R.id.action_global_selfie)
        } else {
            ActionOnlyNavDirections(R.id.action_global_selfieCreateProfileBottomSheetFragment)
        }
    }

    /**
     * Inflates with no parent, so root layout params are not applied until the caller attaches the
     * view; the time line joins formatted time and speed, formatted with argument 1, using a dash.
     */
    override fun getOverlayView(context: Context, participant: Participant): View {
        val v = LayoutInflater.from(context).inflate(R.layout.overlay_selfie_juichmoment, null, false)

        val binding = OverlaySelfieJuichmomentBinding.bind(v)
        binding.text.text = participant.firstName
        binding.time.text = "${participant.getFormattedTime()} - ${participant.formatSpeed(context, 1)}"

        return binding.root
    }
}
