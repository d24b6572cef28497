package dates

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The date in the device's locale, in the given style (a race's start on the start number step). */
fun ZonedDateTime.formatDate(style: FormatStyle): String =
    DateTimeFormatter.ofLocalizedDate(style).format(this)
