/*
 * Handles clicks on two kinds of views and picks the behaviour from the action code given at
 * construction. Code 0 opens the chat message detail sheet for a shop product message, using the
 * owning holder's fragment manager. Any other code runs the follow flow of a participant detail
 * sheet. The isParticipant flag gates both paths: for code 0 a true flag makes the click do
 * nothing, and for the follow flow it decides between following and explaining why following is
 * unavailable.
 */
package app.chat.holder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.chat.content.ChatMessageContent
import chat.ChatMessageDetailSheet
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.ui.AlertDialogBuilder
import app.binding4.GpsDialogBinding as DialogBinding
import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import participantaction.ParticipantDetailAction

class ChatMessageActionListener(
    val action: Int,
    val target: Any,
    val data: Any?,
    val isParticipant: Boolean,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // These locals rebind the fields: t holds the constructor's data argument, and the local
        // data shadows that field with target, so every cast below reads target through data.
        val t = data
        val j = isParticipant
        val data = target
        when (action) {
            0 -> {
                val a1 = (data as ChatMessageContent)
                val a2 = (t as ShopProductViewHolder)
                // ShopProductViewHolder passes its innerLastBlock flag as isParticipant, so a
                // block shown with the disabled tint ignores the tap.
                if (!j) {
                    val uuid = a1.chatMessage.uuid
                    val chatMessageDetailFragment = ChatMessageDetailSheet()
                    val bundle = Bundle()
                    bundle.putString("ARGS_CHAT_MESSAGE_UUID", uuid)
                    chatMessageDetailFragment.arguments = bundle
                    chatMessageDetailFragment.show(a2.fragmentManager, "ChatMessageDetailFragment")
                }
            }
            else -> {
                val participantDetailBottomSheetFragment0 = data as ParticipantDetailBottomSheetFragment
                if (!j) {
                    // A null active event and an empty link both lead to the locked sheet below;
                    // only a non-empty external link shows the dialog.
                    val event = ActiveEventHolder.currentEvent.value as Event?
                    val externalLink = event?.externalLink
                    if (!externalLink.isNullOrEmpty()) {
                        val context = participantDetailBottomSheetFragment0.requireContext()
                        val dialogBuilder = AlertDialogBuilder(context)
                        val dialogView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_image, null, false)
                        // A null result here throws with the resource name, so a layout without
                        // imageImageView fails at once rather than later.
                        val imageView = b_2.o(R.id.imageImageView, dialogView) as ImageView?
                        if (imageView == null) {
                            val message = "Missing required view with ID: "
                                .concat(dialogView.resources.getResourceName(R.id.imageImageView))
                            throw NullPointerException(message)
                        }
                        // The inflated root must be a CoordinatorLayout, and it replaces whatever
                        // the dialog's icon frame held before.
                        val root = dialogView as CoordinatorLayout
                        imageView.setImageDrawable(context.getDrawable(R.drawable.ic_close_shield))
                        val dialogBinding = dialogBuilder.binding as DialogBinding
                        (dialogBinding.iconFrame as FrameLayout).removeAllViews()
                        (dialogBinding.iconFrame as FrameLayout).addView(root)
                        dialogBuilder.setTitle(R.string.unable_to_follow)
                        dialogBuilder.setMessage(R.string.athlete_didnt_unlock_this_feature)
                        dialogBuilder.setPositiveButton(R.string.learn_more, ParticipantDetailAction(participantDetailBottomSheetFragment0, 1))
                        dialogBuilder.setNegativeButton(R.string.general_cancel, null)
                        dialogBuilder.cancelable = true
                        dialogBuilder.show()
                    } else {
                        participantDetailBottomSheetFragment0.participantDetailLockedBottomSheet.show(participantDetailBottomSheetFragment0.childFragmentManager, null)
                    }
                } else {
                    // Here data must hold a Participant, or the cast throws.
                    participantDetailBottomSheetFragment0.onFollowClick(t as Participant)
                }
            }
        }
    }
}
