package time

import datetime.DateUtils
import java.time.Duration
import java.util.Locale
import kotlin.time.toKotlinDuration

/**
 * The app's duration helpers: countdown parts and the H:MM(:SS) text of a java.time Duration.
 */
object DurationUtils {

    // H:MM:SS, or HH:MM:SS with padHours; without printSeconds the seconds are left out.
    @JvmStatic
    fun formatDuration(duration: Duration, padHours: Boolean, printSeconds: Boolean, locale: Locale?, flags: Int): String =
        DateUtils.formatDuration(duration, padHours, printSeconds, locale, flags)

    // Splits the duration into days, hours, minutes, seconds and nanoseconds for a countdown; a
    // negative duration counts as zero when clampNegative is set.
    @JvmStatic
    fun asCountdown(duration: Duration, action: (Long, Int, Int, Int, Int) -> Unit, clampNegative: Boolean) {
        val value = if (clampNegative && duration.isNegative) Duration.ZERO else duration
        value.toKotlinDuration().toComponents(action)
    }

    // The same split, for a timer that shows the remaining time.
    @JvmStatic
    fun toComponents(duration: Duration, action: (Long, Int, Int, Int, Int) -> Unit, clampNegative: Boolean) =
        asCountdown(duration, action, clampNegative)

    // True while some of the duration is left.
    @JvmStatic
    fun hasTimeLeft(duration: Duration): Boolean = !duration.isNegative && !duration.isZero
}
