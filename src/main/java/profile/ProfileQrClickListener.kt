package profile

import analytics.AnalyticsEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.hash.ValueHelpers
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import payload.Payload
import app.event.model.ReferenceKey
import share.ShareHelper

class ProfileQrClickListener(val fragment: ProfileQrBottomSheetFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = fragment
        // Kind 0 handles the scan button; any other kind handles sharing.
        when (kind) {
            0 -> {
                val tracker = fragment.viewModelLazy.value.repository
                val event = AnalyticsEvent("show_qr_click_scan_qr", Payload())
                tracker.analytics.track(event)
                ValueHelpers.navigate(
                    R.id.action_profileQrBottomSheetFragment_to_scanQrFragment,
                    fragment.navControllerLazy.value
                )
            }
            else -> {
                val profile = fragment.startupViewModelLazy.value.profile.value
                // Sharing does nothing, and nothing is tracked, unless a profile with a
                // participant is loaded.
                if (profile != null) {
                    val participant = profile.participant
                    if (participant != null) {
                        val tracker = fragment.viewModelLazy.value.repository
                        val participantId = participant.id
                        val event = AnalyticsEvent("show_qr_click_share_profile", Payload(participantId))
                        tracker.analytics.track(event)
                        // The share key is built from the participant id with type 2.
                        val key = ReferenceKey(2, participantId)
                        val activity: FragmentActivity = fragment.requireActivity()
                        ShareHelper.share(activity, key)
                    }
                }
            }
        }
    }
}
