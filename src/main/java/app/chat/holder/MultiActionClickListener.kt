/*
 * Routes clicks for two unrelated uses through one listener, and the constructor that built it
 * decides which. The survey constructor passes a chosen option index to the chat screen. The text
 * constructor toggles a read-more text on an event detail sheet. The untyped fields are cast again
 * in each mode, so mode and the stored objects must stay in step.
 */
package app.chat.holder

import android.view.View
import android.widget.TextView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import app.chat3.SurveyFull

class MultiActionClickListener : View.OnClickListener {

    /**
     * Holds the option index in mode 0 and the expanded line count in mode 1.
     */
    val value: Int
    val target: Any?
    val data: Any?

    val mode: Int

    constructor(owner: SurveyMessageViewHolder, surveyFull: SurveyFull, index: Int) {
        mode = 0
        this.value = index
        this.target = owner
        this.data = surveyFull
    }

    constructor(view: TextView, maxLines: Int, fragment: EventDetailBottomSheetFragment) {
        mode = 1
        this.value = maxLines
        this.target = view
        this.data = fragment
    }

    override fun onClick(v: View?) {

        when (mode) {

            0 -> {
                val message = target as SurveyMessageViewHolder
                val surveyFull = data as SurveyFull
                message.chatScreen.changeSurvey(surveyFull, value)
            }

            else -> {
                // MAX LINES TOGGLE
                val textView = target as TextView
                val currentMaxLines = textView.maxLines
                val fragment = data as EventDetailBottomSheetFragment

                // Only exactly 3 lines counts as collapsed, and any other count collapses. Heights
                // use integer division: with measuredHeight 150 and value 10, expanding targets
                // 150/3*10 = 500, and collapsing from 500 targets 500/10*3 = 150.
                if (currentMaxLines == 3) {
                    // EXPAND
                    EventDetailBottomSheetFragment.animateTextHeight(textView, value, textView.measuredHeight / 3 * value)
                    fragment.binding.readMore.setText(R.string.general_read_less)
                } else {
                    // COLLAPSE
                    EventDetailBottomSheetFragment.animateTextHeight(textView, 3, textView.measuredHeight / value * 3)
                    fragment.binding.readMore.setText(R.string.general_read_more)
                }
            }
        }
    }

}
