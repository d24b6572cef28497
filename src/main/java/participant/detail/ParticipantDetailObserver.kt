/*
 * Reacts to values observed by the participant detail bottom sheet, with kind choosing which views
 * are updated. Kinds 0 to 3 update the binding: the this-is-me button, the passing compose view,
 * the loading state of the profile state button, and the state button together with the follow
 * toggle. Kind 4 opens a create-profile dialog. Any other kind navigates to the start-number
 * action for the current participant. Each call returns Unit.
 */
package participant.detail

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

import app.race.ui.ContextUtils

import app.ui.AlertDialogBuilder

import composeview.CompositionStrategies

import composition.ComposableLambdaHolder

import event.ActiveEventHolder

import app.chat.holder.ChatMessageActionListener

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.global.Feature

import app.tracking.ParticipantPassingInfo

class ParticipantDetailObserver(val fragment: ParticipantDetailBottomSheetFragment, val kind: Int) :
    (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val profile = value as Profile?
                val thisIsMeButton = fragment.getBinding18().thisIsMeButton
                thisIsMeButton.setVisibility(
                    if (profile != null && !profile.isParticipantInEvent() && Feature.PROFILE.isEnabled()) 0 else 8
                )
                return Unit
            }
            1 -> {
                val passingInfo = value as ParticipantPassingInfo?
                val composeView = fragment.getBinding18().passingComposeView
                // Content is set only when the passing info and its stats are both non-null;
                // otherwise the compose view keeps whatever it showed before.
                if (passingInfo?.stats != null) {
                    composeView.setViewCompositionStrategy(CompositionStrategies.LIFECYCLE)
                    composeView.setContent(
                        ComposableLambdaHolder(
                            -1520775067, ParticipantComposeLambda(passingInfo, 1), true
                        )
                    )
                }
                return Unit
            }
            2 -> {
                val loading = value as Boolean
                val stateButton = fragment.getBinding18().profileStateButton
                stateButton.setLoading(loading)
                return Unit
            }
            3 -> {
                val pair = value as Pair<*, *>
                val participant = pair.first as Participant?
                val enabled = pair.second as Boolean?
                if (participant != null && enabled != null) {
                    val stateButton = fragment.getBinding18().profileStateButton
                    stateButton.setEnabled(enabled)
                    val feature = Feature.LIVE_TRACKING
                    // The visibility of both views follows LIVE_TRACKING alone; enabled only
                    // controls whether they react.
                    stateButton.setVisibility(if (feature.isEnabled()) 0 else 8)
                    val followToggle = fragment.getBinding18().followToggle
                    followToggle.setDisabledClickable(enabled)
                    followToggle.setVisibility(if (feature.isEnabled()) 0 else 8)
                    val following = participant.isFollowing
                    followToggle.setText(
                        fragment.getString(
                            if (following) R.string.general_unfollow else R.string.general_follow
                        )
                    )
                    // The toggle is checked while the participant is not followed, and its text
                    // offers the opposite action: Unfollow while following, Follow otherwise.
                    followToggle.setChecked(!following)
                    // The listener captures this participant and enabled value, so each new
                    // emission installs a fresh listener with current values.
                    followToggle.setOnClickListener(ChatMessageActionListener(1, fragment, participant, enabled))
                }
                return Unit
            }
            4 -> {
                // The Boolean only triggers the dialog; its value is not read.
                value as Boolean
                val builder = AlertDialogBuilder(fragment.requireContext())
                builder.setIcon(R.drawable.ic_profile, ActiveEventHolder.themeColor())
                builder.setTitle(R.string.claim_participant_create_profile_dialog_title)
                builder.setMessage(R.string.claim_participant_create_profile_dialog_message)
                // The positive button runs KeyFactory2 with kind 0; the neutral button only
                // cancels.
                builder.setPositiveButton(R.string.general_create_profile, KeyFactory2(fragment, 0))
                builder.setNeutralButton(R.string.general_cancel)
                builder.show()
                return Unit
            }
            else -> {
                value as Boolean
                val navigator = fragment.navigatorLazy.value
                val participant = fragment.getDetailViewModel().participant.current()
                // startNumber is passed even when there is no current participant, in which case
                // the action gets null.
                ContextUtils.navigateSafely(navigator, ProfileToStartNumberAction(participant?.startNumber))
                return Unit
            }
        }
    }
}
