package colors

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/** Colour helpers of the SportID screens. */
object ColorTools {

    /** [color] with its alpha replaced by [alpha] (0 to 255). */
    @ColorInt
    fun withAlpha(@ColorInt color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
