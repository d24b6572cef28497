package app.graphics

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

/** Colour filters on drawables. */
object DrawableColorFilter {

    /** Tints the drawable with the colour in the given blend mode; a null drawable is left alone. */
    @JvmStatic
    fun setColorFilter(drawable: Drawable?, color: Int, mode: PorterDuff.Mode) {
        drawable?.colorFilter = PorterDuffColorFilter(color, mode)
    }
}
