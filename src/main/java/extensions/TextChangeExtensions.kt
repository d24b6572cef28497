package extensions

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/** Calls [action] with the field's text after each change. */
fun TextView.onTextChanged(action: (String) -> Unit) {
    doAfterTextChanged { action(it?.toString().orEmpty()) }
}

/** As [onTextChanged]: the callers' view models hold the text as typed (passwords included). */
fun TextView.onTrim(action: (String) -> Unit) = onTextChanged(action)
