package datetime

import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The date in the device's locale, in the given style (e.g. MEDIUM: "Jan 12, 2026").
 */
fun ZonedDateTime.format(style: FormatStyle): String =
    DateTimeFormatter.ofLocalizedDate(style).format(this)

/**
 * The same instant in UTC, the zone the API's date-times are kept in.
 */
fun ZonedDateTime.normalize(): ZonedDateTime = withZoneSameInstant(ZoneOffset.UTC)

/**
 * This duration as H:MM:SS (see DateUtils.formatDuration).
 */
fun java.time.Duration.formattedDuration(padHours: Boolean = false, printSeconds: Boolean = true): String =
    DateUtils.formatDuration(this, padHours, printSeconds)
