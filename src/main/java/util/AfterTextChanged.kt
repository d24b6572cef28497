package util

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** Calls [action] with the field's text, as a string, after each change. */
fun EditText.afterTextChanged(action: (String) -> Unit) {
    doAfterTextChanged { action(it?.toString().orEmpty()) }
}
