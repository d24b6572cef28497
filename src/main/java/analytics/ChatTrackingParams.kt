@file:JvmName("ChatTrackingParams")

package analytics

import app.model2.Chat
import app.model2.Show
import com.google.android.gms.measurement.internal.w1_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Adds the show a chat event belongs to: its id, public id, name and event type. */
fun w1_2.showParams(show: Show) {
    k(show.id, "showId", "show_id")
    l("showPublicId", "show_public_id", show.publicId)
    l("showName", "show_name", show.name)
    l("eventType", "event_type", show.eventType)
}

/** Adds the chat of a chat event: its id and public id. */
fun w1_2.chatParams(chat: Chat) {
    k(chat.id, "chatId", "chat_id")
    l("chatPublicId", "chat_public_id", chat.publicId)
}

/**
 * Adds [date] as "<name>DateTime" / "<name>_date_time", written in the show's [timeZone]
 * (e.g. "2026-06-01T14:30:00").
 */
fun w1_2.dateTime(name: String, date: Date, timeZone: TimeZone) {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    format.timeZone = timeZone
    l("${name}DateTime", "${name}_date_time", format.format(date))
}
