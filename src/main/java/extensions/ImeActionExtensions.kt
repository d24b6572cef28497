package extensions

import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** Calls [action] when the keyboard's done action is pressed in this field; the key is consumed. */
fun TextView.onImeActionDone(action: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action()
            true
        } else {
            false
        }
    }
}
