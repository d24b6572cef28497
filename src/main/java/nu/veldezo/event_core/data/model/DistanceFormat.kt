package nu.veldezo.event_core.data.model

import android.content.Context
import app.settings2.AppPreferences
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * This distance (in the base unit that [UnitDistance.length] is measured against) in the user's
 * distance unit, with at most [decimals] decimals rounded half up (2 gives "0.##": 1.256 km prints
 * "1.26"; 0 or less prints whole numbers), followed by the unit's name when [withUnit] is set.
 */
fun Double.formatDistanceValue(context: Context, withUnit: Boolean, decimals: Int = 1): String {
    val unit = AppPreferences.distanceUnit
    val pattern = if (decimals <= 0) "0" else "0." + String(CharArray(decimals) { '#' })
    val decimalFormat = DecimalFormat(pattern)
    decimalFormat.roundingMode = RoundingMode.HALF_UP
    val formattedNumber = decimalFormat.format(this / unit.length)
    return if (withUnit) {
        String.format("%s %s", formattedNumber, context.getString(unit.unitResId))
    } else {
        formattedNumber
    }
}
