package app.chat.holder

import android.os.Bundle
import android.view.View
import chat.ChatMessageDetailSheet
import app.model2.ChatMessage
import chat.SurveyTarget
import app.chat3.SurveyFull

/**
 * Opens the detail dialog for one survey message and hands it the holder, message, survey and
 * index it needs after it is shown.
 */
class ChatMessageDetailClickListener(
    val owner: SurveyMessageViewHolder,
    val chatMessage: ChatMessage,
    val surveyFull: SurveyFull?,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        val holder = owner
        val message = chatMessage
        val survey = surveyFull

        // SHOW MESSAGE DETAIL
        val messageUuid = message.uuid
        val messageDetailFragment = ChatMessageDetailSheet()
        val args = Bundle()
        args.putString("ARGS_CHAT_MESSAGE_UUID", messageUuid)
        messageDetailFragment.arguments = args
        // The detail dialog needs the chat fragment reference before show() runs; the fragment
        // manager is the chat's own (the one the message adapters get).
        messageDetailFragment.chatFragment = holder.chatScreen
        val fragmentManager = holder.chatScreen.parentFragmentManager
        messageDetailFragment.show(fragmentManager, "ChatMessageDetailFragment")

        // These are assigned after show(), which only schedules the transaction, so they are set
        // before the dialog's views are created: the survey the sheet's options change and submit.
        val detailIndex = index
        val target = survey?.let { SurveyTarget(message, it, detailIndex) }
        messageDetailFragment.surveyOptionTarget = target
        messageDetailFragment.surveySubmitTarget = target

    }

}
