package app.util

import android.content.res.Resources

/** [dp] density-independent pixels in pixels of the device's display, unrounded. */
fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
