/*
 * Hides the keyboard when the editor action is the search action, and returns true for every
 * action, so each one is reported as handled.
 */
package participants.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import app.ui2.UiHelpers

class SearchEditorActionListener(private val fragment: SearchParticipantsFragment) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            UiHelpers.hideKeyboard(fragment, textView.windowToken)
        }
        return true
    }

}
