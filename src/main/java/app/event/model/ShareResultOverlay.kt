/*
 * Singleton overlay for sharing a result: navigation carries only the participant id, and the view
 * shows full name with race name, speed and time.
 */
package app.event.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.NavDirections
import app.nav.ShareResultAction
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.mylaps.eventapp.harmonygenevamarathonforunicef.databinding.OverlaySelfieBinding
import nu.veldezo.event_core.data.model.DynamicOverlayData
import nu.veldezo.event_core.data.model.Participant

object ShareResultOverlay : DynamicOverlayData(R.string.general_share_result) {

    override fun getNavDirections(participant: Participant): NavDirections {
        return ShareResultAction(participant.id)
    }

    /**
     * A participant with no race gets an empty race name in the title; inflating with a null
     * parent leaves attaching the view to the caller.
     */
    override fun getOverlayView(context: Context, participant: Participant): View {
        val v = LayoutInflater.from(context).inflate(R.layout.overlay_selfie, null, false)

        val binding = OverlaySelfieBinding.bind(v)
        binding.text.text = context.getString(R.string.dynamic_overlay_title, participant.getFullName(), participant.race?.name ?: "")
        binding.distance.text = participant.formatSpeed(context, 1)
        binding.time.text = participant.getFormattedTime()

        return binding.root
    }
}
