package extensions

import android.content.res.Resources
import kotlin.math.roundToInt

/** This many dp in whole pixels of the device display. */
fun Int.dpToPxInt(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()
