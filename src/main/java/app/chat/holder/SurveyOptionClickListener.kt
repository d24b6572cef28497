/*
 * Forwards a tap on one survey answer to the holder's chatScreen, passing the message, the survey,
 * the question, the chosen option's value and the stored position.
 */
package app.chat.holder

import android.view.View
import app.chat.content.ChatMessageContent
import app.chat3.SurveyFull
import app.model2.SurveyQuestion
import app.model2.SurveyQuestionOption

class SurveyOptionClickListener(
    val owner: SurveyMessageViewHolder,
    val messageContent: ChatMessageContent,
    val survey: SurveyFull,
    val question: SurveyQuestion,
    val option: SurveyQuestionOption,
    val position: Int
) : View.OnClickListener {

    /**
     * Only option.value is sent, not the option object itself.
     */
    override fun onClick(view: View) {
        owner.chatScreen.surveyButtonOptionChanged(
            messageContent.chatMessage,
            survey,
            question,
            option.value,
            position
        )
    }
}
