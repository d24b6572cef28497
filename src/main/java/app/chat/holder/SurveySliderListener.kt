/*
 * Forwards a survey slider's movement to the owning holder and the chat screen, after shifting the
 * raw SeekBar progress by offset.
 */
package app.chat.holder

import android.widget.SeekBar
import app.binding3.ItemLoaderBinding
import app.model2.ChatMessage
import app.model2.SurveyQuestion
import app.chat3.SurveyFull

class SurveySliderListener(
    val offset: Int,
    val owner: SurveyMessageViewHolder,
    val surveyItem: ItemLoaderBinding,
    val question: SurveyQuestion,
    val chatMessage: ChatMessage,
    val surveyFull: SurveyFull,
    val sliderId: Int
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, _progress: Int, fromUser: Boolean) {

        // The color updates on every change, including changes not made by the user, but the value
        // is reported only on release. With offset 1, a raw 0 becomes 1.
        val progress = _progress + offset
        owner.updateSliderColor(surveyItem, progress, question)

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val progress = seekBar.progress + offset
        val chatScreen = owner.chatScreen
        chatScreen.surveySliderChanged(chatMessage, surveyFull, question, progress, sliderId)
    }

}
