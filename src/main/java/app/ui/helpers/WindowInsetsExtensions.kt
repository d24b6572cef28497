package app.ui.helpers

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Shows [text] in this view, or hides the view when the text is null or empty. */
fun TextView.setTextOrHide(text: CharSequence?) = ViewUtils.setTextOrHide(this, text)

/**
 * Calls [block] with this view, each window insets it receives, and its padding and margins as they
 * were when the listener was set, then requests the insets at once.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Rect, Rect) -> Unit) {
    val initialPadding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    val lp = layoutParams as? ViewGroup.MarginLayoutParams
    val initialMargin = Rect(lp?.leftMargin ?: 0, lp?.topMargin ?: 0, lp?.rightMargin ?: 0, lp?.bottomMargin ?: 0)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, initialPadding, initialMargin)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
