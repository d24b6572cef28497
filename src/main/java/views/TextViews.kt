package views

import android.view.View
import android.widget.TextView

/** Shows the text, or hides the view (GONE) when there is none. */
fun TextView.setTextOrGone(value: CharSequence?) {
    text = value
    visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
}
