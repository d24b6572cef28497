package app.analytics

import app.model2.Chat
import app.model2.Show
import com.google.android.gms.measurement.internal.w1_2
import java.util.Date
import java.util.TimeZone

/** Top-level forms of the [EventParams] parameter writers, for callers outside that object. */
fun w1_2.putShowParams(show: Show) = with(EventParams) { putShowParams(show) }

fun w1_2.putChatParams(chat: Chat) = with(EventParams) { putChatParams(chat) }

fun w1_2.putDateParams(prefix: String, propertyDate: Date, propertyTimeZone: TimeZone) =
    with(EventParams) { putDateParams(prefix, propertyDate, propertyTimeZone) }
