package app.time

import android.content.Context
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Date and time texts for the screens, in the device's locale and zone. */
object DateUtils {

    /** The date in the given style ("14/12/26" for SHORT). */
    fun formatLocalDate(date: LocalDate, style: FormatStyle): String =
        DateTimeFormatter.ofLocalizedDate(style).format(date)

    /** The date of the moment in the given style, in its own zone (as TimetableFragment shows a race start). */
    fun formatLocalDateTime(dateTime: ZonedDateTime, style: FormatStyle): String =
        DateTimeFormatter.ofLocalizedDate(style).format(dateTime)

    /** The time of day of the moment in short form ("14:35"), in the device's zone. */
    fun formatShortTime(dateTime: ZonedDateTime): String =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault()).format(dateTime)

    /** How long ago the moment was ("5 minutes ago"). */
    fun formatRelativeTime(dateTime: ZonedDateTime, context: Context): String = dateTime.timeAgo(context)
}
