@file:JvmName("ChatFragmentTracking")

package analytics

import app.analytics.EventParams
import app.analytics.EventTracker
import app.model2.AppUser
import app.model2.Chat
import app.model2.ChatMessage
import app.model2.Show
import com.google.android.gms.measurement.internal.w1_2
import java.util.Date
import java.util.TimeZone

/** The app's analytics tracker, under the name the chat screen uses. */
typealias Tracker = EventTracker

/** A fresh, empty set of event parameters. */
class TrackingParams {
    val params = w1_2(12)

    /** Adds the app user the event is about. */
    fun withAppUser(appUser: AppUser): TrackingParams {
        appUser.userId?.let { params.k(it, "appUserId", "app_user_id") }
        return this
    }
}

fun addShowParams(params: w1_2, show: Show) = EventParams.putShowParams(params, show)

fun addChatParams(params: w1_2, chat: Chat) = EventParams.putChatParams(params, chat)

fun addDateParams(params: w1_2, prefix: String, date: Date, timeZone: TimeZone) =
    EventParams.putDateParams(params, prefix, date, timeZone)

fun messageParams(show: Show, chat: Chat, chatMessage: ChatMessage): w1_2 =
    EventParams.buildMessageParams(show, chat, chatMessage)
