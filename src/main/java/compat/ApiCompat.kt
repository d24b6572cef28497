package compat

import android.os.Build
import android.view.View
import android.widget.EditText
import androidx.annotation.RequiresApi

/** Calls of API 26 and later, kept apart so the callers can check the version first. */
object ApiCompat {
    /** The code fields take no autofill suggestions (the code is typed or pasted). */
    @RequiresApi(Build.VERSION_CODES.O)
    fun applyApi26(editText: EditText) {
        editText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
    }
}
