package util

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

/** The time of day of this date as shown next to a chat message, in the device's 12 or 24 hour format. */
fun Date.timeStrFinal(context: Context): String = DateFormat.getTimeFormat(context).format(this)
