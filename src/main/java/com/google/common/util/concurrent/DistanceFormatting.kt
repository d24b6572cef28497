package com.google.common.util.concurrent

import android.content.Context
import app.settings2.AppPreferences
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * A distance in metres in the user's distance unit, with at most [decimals] decimals (HALF_UP),
 * followed by the unit's name when [withUnit] is set. Example: 1256.0 m with decimals 2 in
 * kilometres gives "1.26 km".
 */
fun Double.formatDistanceValue(context: Context, withUnit: Boolean = true, decimals: Int = 1): String {
    val unit = AppPreferences.distanceUnit

    // Example: precision 2 gives "0.##", so 1.005 km prints "1" and 1.256 prints "1.26"
    // with HALF_UP; precision 0 or less prints whole numbers.
    val pattern = if (decimals <= 0) "0" else {
        "0." + String(CharArray(decimals) { '#' })
    }
    val decimalFormat = DecimalFormat(pattern)
    decimalFormat.roundingMode = RoundingMode.HALF_UP

    // The raw distance is divided by the unit's length, so it must be in the base unit
    // that unit.length is measured against.
    val formattedNumber = decimalFormat.format(this / unit.length)

    return if (withUnit) {
        String.format("%s %s", formattedNumber, context.getString(unit.unitResId))
    } else {
        formattedNumber
    }
}
