package util

import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** Calls [action] with the field's text, as a string, after each change; returns the watcher, to remove it again. */
fun EditText.afterTextChanged(action: (String) -> Unit): TextWatcher {
    return doAfterTextChanged { action(it?.toString().orEmpty()) }
}
