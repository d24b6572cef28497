package participantaction

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import event.ActiveEventHolder
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

/**
 * "Learn more" of the participant detail's unable-to-follow dialog (kind 1, the one kind it is
 * made with): opens the current event's external link, which is why the dialog is shown.
 */
class ParticipantDetailAction(
    val fragment: ParticipantDetailBottomSheetFragment,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val externalLink = ActiveEventHolder.currentEvent.value?.externalLink
        if (externalLink.isNullOrEmpty()) return
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(externalLink)))
    }
}
