package app.chat.holder

import android.os.Bundle
import android.view.View
import analytics.AnalyticsEvent
import chat.ChatMessageDetailSheet
import app.model2.ChatMessage
import params.ChatMessageDetailParams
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
        val fragmentManager = holder.fragmentManager
        messageDetailFragment.show(fragmentManager, "ChatMessageDetailFragment")

        val detailIndex = index
        val params = ChatMessageDetailParams()
        params.surveyFull = survey
        params.owner = holder
        params.chatMessage = message
        params.index = detailIndex

        // These are assigned after show(), which only schedules the transaction, so they are set
        // before the dialog's views are created.
        messageDetailFragment.detailParams = params

        // The 16 is passed through unchanged to AnalyticsEvent.
        messageDetailFragment.analyticsListener = AnalyticsEvent(holder, message, survey, 16)

    }

}
