package dates

import app.race.ui.ContextUtils
import java.util.Date

/** A stored date of birth (yyyy-MM-dd) as a Date; null when empty or unreadable. */
fun String.parseDate(): Date? = ContextUtils.parseDate(this)
