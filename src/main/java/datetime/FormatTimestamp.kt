package datetime

import android.content.Context
import java.time.ZonedDateTime

/**
 * The moment as the timeline shows it: relative to now ("5 minutes ago") within a week, with the
 * time of day added, in the context's locale.
 */
fun ZonedDateTime.formatTimestamp(context: Context): String =
    android.text.format.DateUtils.getRelativeDateTimeString(
        context,
        toInstant().toEpochMilli(),
        android.text.format.DateUtils.MINUTE_IN_MILLIS,
        android.text.format.DateUtils.WEEK_IN_MILLIS,
        0,
    ).toString()
