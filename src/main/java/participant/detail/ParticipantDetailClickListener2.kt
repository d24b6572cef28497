/*
 * Handles clicks on the participant detail bottom sheet, with kind choosing the action. Kind 0
 * starts the profile check on the fragment's view model. Every other kind logs a share event for
 * the participant in the fragment arguments and then shares a deep link for that participant.
 */
package participant.detail

import android.view.View

import androidx.lifecycle.viewModelScope

import analytics.AnalyticsEvent

import app.event.model.ReferenceKey

import kotlinx.coroutines.launch

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

import params.ParticipantParam

import app.db.helper.AppUtils

class ParticipantDetailClickListener2(val fragment: ParticipantDetailBottomSheetFragment, val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                // Launched in viewModelScope, so the check is tied to the view model's lifetime
                // rather than the view's, and is cancelled together with the view model.
                viewModel.viewModelScope.launch { profileCheckCoroutine(viewModel) }
            }
            else -> {
                val viewModel = fragment.viewModel
                val participantId = fragment.args.participantId
                val analytics = viewModel.preferences
                val event = AnalyticsEvent("participant_detail_click_share_profile", ParticipantParam(participantId))
                analytics.tracker.track(event)
                val key = ReferenceKey(2, fragment.args.participantId)
                val activity = fragment.requireActivity()
                AppUtils.shareDeepLink(activity, key)
            }
        }
    }
}
