package app.repository

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Formats [date] with the pattern as written, in the root locale so the digits never depend on
 * the device language.
 */
internal fun formatDate(pattern: String, date: ZonedDateTime): String =
    DateTimeFormatter.ofPattern(pattern, Locale.ROOT).format(date)
