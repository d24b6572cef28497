package app.util

import datetime.formattedDuration
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The time of day in the device's zone and locale, in short form (e.g. "14:35"). */
fun ZonedDateTime.format(): String =
    DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault()).format(this)

/** The date in the device's locale, in the given style. */
fun LocalDate.format(style: FormatStyle): String =
    DateTimeFormatter.ofLocalizedDate(style).format(this)

/** The duration as H:MM:SS, the hours padded to two digits when padHours is set. */
fun Duration.formatDuration(padHours: Boolean): String = formattedDuration(padHours)

/** The moment the race tickers count against: now. */
fun estimatedTickerTime(): ZonedDateTime = ZonedDateTime.now()

/** The first moment of this date-time's day, in its own zone. */
fun ZonedDateTime.startOfDay(): ZonedDateTime = toLocalDate().atStartOfDay(zone)
