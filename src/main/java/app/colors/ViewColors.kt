package app.colors

import android.view.View

/** Colour helpers for views. */
object ViewColors {

    /** Sets the view's background to the plain colour. */
    fun setBackgroundColor(view: View, color: Int) {
        view.setBackgroundColor(color)
    }
}
