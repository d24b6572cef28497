package app.extensions

import android.content.Context
import kotlin.math.roundToInt

/** Converts density-independent pixels to whole pixels for the context's display. */
fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
