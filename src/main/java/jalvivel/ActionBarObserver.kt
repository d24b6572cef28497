/*
 * Applies a non-null Show's background color to one action view of a NotificationBinding whenever
 * the observed value changes; kind 0 picks the survey action view and any other kind picks the web
 * page action bar.
 */
package jalvivel

import androidx.lifecycle.Observer
import com.garnoro.close.ui.chat.detail.view.SurveyActionView
import com.garnoro.close.ui.chat.detail.view.WebPageActionBar
import app.binding3.NotificationBinding
import app.model2.Show

class ActionBarObserver(val dialogBinding: NotificationBinding, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // A null value changes nothing, and a non-null value that is not a Show throws here.
        val show: Show? = value as Show?
        when (kind) {

            0 -> {
                val binding = dialogBinding
                if (show != null) {
                    (binding.chatMessageDetailSurveyActionView as SurveyActionView).setShowBackgroundColor(show)
                }
                return
            }

            else -> {
                val binding = dialogBinding
                if (show != null) {
                    (binding.chatMessageDetailWebPageActionBar as WebPageActionBar).setShowBackgroundColor(show)
                }
                return
            }
        }
    }
}
