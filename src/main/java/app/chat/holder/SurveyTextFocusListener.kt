/*
 * Switches the window's soft input mode while a survey text answer is edited, and reports the
 * answer once the field loses focus.
 */
package app.chat.holder

import android.view.View
import android.view.WindowManager
import android.widget.EditText
import app.chat.content.ChatMessageContent
import app.model2.SurveyQuestion
import app.chat3.SurveyFull

class SurveyTextFocusListener(
    val owner: SurveyMessageViewHolder,
    val messageContent: ChatMessageContent,
    val surveyFull: SurveyFull,
    val question: SurveyQuestion,
    val editTextField: EditText
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {

        val holder = owner
        val content = messageContent
        val survey = surveyFull
        val surveyQuestion = question
        val editText = editTextField

        val chatScreen = holder.chatScreen

        // Gaining focus only sets pan mode and returns, so nothing is reported until focus is
        // lost.
        if (hasFocus) {
            val activity = chatScreen.activity
            if (activity != null) {
                val window = activity.window
                if (window != null) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                }
            }
            return
        }

        val activity = chatScreen.activity
        if (activity != null) {
            val window = activity.window
            if (window != null) {
                // Restores resize mode. A missing activity or window skips this step, but the
                // answer below is still sent.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }

        // The whole current text is read when focus is lost, so an empty field sends an empty
        // string.
        val answer = editText.text.toString()
        chatScreen.surveyTextUnfocusedTracker(content.chatMessage, survey, surveyQuestion, answer)

    }

}
