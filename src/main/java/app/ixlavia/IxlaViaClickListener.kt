package app.ixlavia

import android.view.View
import androidx.navigation.fragment.findNavController
import app.nav.ParticipantDetailBottomSheetAction
import app.navigation.navigateSafe
import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment

/**
 * The race finish dialog's buttons; [kind] 0 closes the dialog, 1 (secondary) opens the finished
 * participant's detail, 2 (primary) follows the active event's button to its screen for the
 * participant.
 */
class IxlaViaClickListener(val fragment: IxlaViaDialogFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.dismiss()
            1 -> {
                val participantId = fragment.viewModel.result.value ?: return
                fragment.dismiss()
                fragment.findNavController().navigateSafe(ParticipantDetailBottomSheetAction(participantId))
            }
            else -> {
                val participant = fragment.viewModel.state.value as Participant? ?: return
                fragment.dismiss()
                fragment.findNavController().navigateSafe(ActiveEventHolder.buttonStyle().getNavDirections(participant))
            }
        }
    }
}
