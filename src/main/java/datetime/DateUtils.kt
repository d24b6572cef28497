package datetime

import java.time.Duration
import java.time.ZonedDateTime
import java.util.Locale

object DateUtils {

    fun now(): ZonedDateTime = ZonedDateTime.now()

    fun isNegative(duration: Duration): Boolean = duration.isNegative

    fun toEpochMillis(dateTime: ZonedDateTime): Long = dateTime.toInstant().toEpochMilli()

    /**
     * Formats a duration as H:MM:SS, or HH:MM:SS when padHours is set; with printSeconds false the
     * seconds are left out (H:MM).
     */
    fun formatDuration(
        duration: Duration,
        padHours: Boolean = false,
        printSeconds: Boolean = true,
        locale: Locale? = null,
        flags: Int = 0,
    ): String {
        val hours = duration.toHours()
        val minutes = duration.toMinutesPart()
        val seconds = duration.toSecondsPart()
        val l = locale ?: Locale.getDefault()
        val h = if (padHours) String.format(l, "%02d", hours) else hours.toString()
        return if (printSeconds) {
            String.format(l, "%s:%02d:%02d", h, minutes, seconds)
        } else {
            String.format(l, "%s:%02d", h, minutes)
        }
    }
}
