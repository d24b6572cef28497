package extensions

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/** Calls [action] with the field's text after each change. */
fun TextView.onTextChanged(action: (String) -> Unit) {
    doAfterTextChanged { action(it?.toString().orEmpty()) }
}

/** Calls [action] with the field's text, trimmed, after each change. */
fun TextView.onTrim(action: (String) -> Unit) {
    doAfterTextChanged { action(it?.toString().orEmpty().trim()) }
}
