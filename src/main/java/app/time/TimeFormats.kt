package app.time

import android.content.Context
import android.text.format.DateUtils
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** How long ago the moment was, in the context's locale ("5 minutes ago", "yesterday"). */
fun ZonedDateTime.timeAgo(context: Context): String =
    DateUtils.getRelativeTimeSpanString(
        toInstant().toEpochMilli(),
        System.currentTimeMillis(),
        DateUtils.MINUTE_IN_MILLIS,
    ).toString()

/** The time of day of the moment in the device's zone, as "HH:mm". */
fun ZonedDateTime.formatTime(): String =
    withZoneSameInstant(java.time.ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"))
