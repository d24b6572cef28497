/*
 * Handles taps on the QR sheet's two buttons, with kind choosing the branch. Kind 0 tracks a
 * scan-QR analytics event and navigates to the scan screen. Any other kind tracks a share event
 * and shares a deep link for the current participant.
 */
package profile

import analytics.AnalyticsEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.hash.subscribeWithIndex
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import analytics.EventProperties as Payload
import app.event.model.ReferenceKey
import app.db.helper.AppUtils as ShareHelper

class ProfileQrClickListener(val fragment: ProfileQrBottomSheetFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = fragment
        when (kind) {
            0 -> {
                val tracker = fragment.viewModel.repository
                val event = AnalyticsEvent("show_qr_click_scan_qr", Payload())
                tracker.sender.track(event)
                // The navigation action id is handed to subscribeWithIndex together with the
                // fragment's navigator, and only after the analytics event has been sent.
                R.id.action_profileQrBottomSheetFragment_to_scanQrFragment.subscribeWithIndex(
                    fragment.navigator
                )
            }
            else -> {
                val profile = fragment.sharedViewModel.profile.value
                // Sharing is skipped with no event tracked when the shared profile has not loaded
                // or has no participant.
                if (profile != null) {
                    val participant = profile.participant
                    if (participant != null) {
                        val tracker = fragment.viewModel.repository
                        val participantId = participant.id
                        val event = AnalyticsEvent("show_qr_click_share_profile", Payload(participantId))
                        tracker.sender.track(event)
                        // The key is built from the constant 2 and the participant id, the same id
                        // that went into the event payload.
                        val key = ReferenceKey(2, participantId)
                        val activity: FragmentActivity = fragment.requireActivity()
                        ShareHelper.shareDeepLink(activity, key)
                    }
                }
            }
        }
    }
}
