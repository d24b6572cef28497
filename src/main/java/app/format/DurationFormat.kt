package app.format

import datetime.DateUtils
import java.time.Duration
import java.util.Locale

/** Duration texts of the split rows: H:MM:SS (HH with [padHours]; no seconds without [printSeconds]). */
object DurationFormat {
    fun format(duration: Duration, padHours: Boolean, printSeconds: Boolean, locale: Locale?, flags: Int): String =
        DateUtils.formatDuration(duration, padHours, printSeconds, locale, flags)
}
