package ui

import android.view.View
import androidx.fragment.app.Fragment
import extensions.hideKeyboard

/** Takes the focus off the focused field and hides the keyboard, e.g. before a picker opens. */
fun Fragment.clearFocus(view: View) {
    activity?.currentFocus?.clearFocus()
    hideKeyboard(view)
}
