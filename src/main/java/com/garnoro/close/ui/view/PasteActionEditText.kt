/*
 * An EditText that hands clipboard text to a paste listener in place of the usual paste action.
 * Every other context menu action goes to the default handling.
 */
package com.garnoro.close.ui.view

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class PasteActionEditText(context: Context, attrs: AttributeSet) :
    AppCompatEditText(context, attrs) {
    var pasteListener: ((text: String) -> Unit)? = null

    // Hands pasted clipboard text to the paste listener instead of the default paste
    override fun onTextContextMenuItem(id: Int): Boolean {
        return if (id == android.R.id.paste) {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val primaryClip = clipboard.primaryClip
            // Every clip item is converted to text and the results are joined without separators;
            // an empty clip, or items that all give empty text, yield null and the listener is not
            // called.
            val string = primaryClip
                ?.let { description ->
                    (0 until description.itemCount).joinToString("") { index ->
                        description.getItemAt(index).coerceToText(context).toString()
                    }
                }
                ?.takeIf { it.isNotEmpty() }

            if (string != null) {
                pasteListener?.invoke(string)
            }
            // Returns true whenever a listener is set, even if there was nothing to paste; super
            // is not called for paste in either case.
            pasteListener != null
        } else super.onTextContextMenuItem(id)
    }
}
