/*
 * Resolves a chat link and opens it. It makes one request with redirects off and takes the
 * Location header, rewriting it to the app scheme when it points at the deep link domain. It then
 * fills the template placeholders. The request and the rewrite run on the caller's dispatcher, and
 * only the opening and the URL_OPEN analytics event switch to Main.
 */
package app.chat.helpers

import android.content.Context
import android.os.Bundle
import app.analytics.EventParams
import app.analytics.ParamsBuilder
import events.AnalyticsEvent
import app.model2.ChatMessage
import app.chat5.MatchReplacerFunction
import app.ui2.UiHelpers
import com.google.android.gms.internal.measurement.y1_2
import com.google.android.gms.measurement.internal.w1_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.ChatFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

suspend fun resolveDeepLink(context: Context, startingUrl: String, chatFragment: ChatFragment, chatMessage: ChatMessage) {
    var deeplinkUrl = startingUrl
    val url = URL(deeplinkUrl)
    val openConnection = url.openConnection()
    val httpURLConnection = openConnection as HttpURLConnection
    // With redirects off, the first hop's Location is read instead of the final page being loaded.
    httpURLConnection.setInstanceFollowRedirects(false)
    // Reading a header starts the request. With no Location (no redirect), the starting URL is
    // used unchanged.
    val headerField = httpURLConnection.getHeaderField("Location")
    httpURLConnection.disconnect()
    val string = context.getResources().getString(R.string.close_deeplink_domain)
    val string2 = context.getResources().getString(R.string.close_deeplink_scheme)
    if (headerField != null && headerField.startsWith("https://$string/")) {
        deeplinkUrl = headerField.replace("https://", "$string2://")
    } else if (headerField != null && headerField.startsWith("http://$string/")) {
        deeplinkUrl = headerField.replace("http://", "$string2://")
    } else if (headerField != null) {
        // A redirect to any other host is used as it is.
        deeplinkUrl = headerField
    }

    val templateService = chatFragment.templateService
    val currentDate = Date()
    val matchReplacerFunction = MatchReplacerFunction(templateService, chatMessage.chatId, currentDate, 1)
    // Each placeholder match is replaced with the replacer's result for this chat and the current
    // date.
    val replaceAllWithReplacer = templateService.placeholderPattern.replace(deeplinkUrl) { matchReplacerFunction(it) as CharSequence }
    val scheme = context.getResources().getString(R.string.close_deeplink_scheme)
    val openUrlInApp = chatFragment.shouldOpenUrlInApp(chatMessage, replaceAllWithReplacer)

    // Switch to the main thread to open the URL and track it
    withContext(Dispatchers.Main) {
        // The app scheme is checked first, then the in-app preference, and everything else opens
        // through UiHelpers.
        if (replaceAllWithReplacer.startsWith("$scheme://")) {
            chatFragment.redirectDirectly(replaceAllWithReplacer)
        } else if (openUrlInApp) {
            y1_2.d(context, replaceAllWithReplacer)
        } else {
            UiHelpers.openUrl(context, replaceAllWithReplacer)
        }

        // Track the URL open event
        val chatTracker = chatFragment.chatTracker
        // The provider supplies the show and chat as a pair; either may be null, which skips
        // tracking.
        val invoke = chatTracker.chatProvider.invoke()
        val show = invoke.first
        val chat = invoke.second
        val tracker = chatTracker.tracker
        if (tracker != null && show != null && chat != null) {
            val params = w1_2(12)
            val dateFormat = ParamsBuilder.dateFormat
            EventParams.putShowParams(params, show)
            EventParams.putChatParams(params, chat)
            params.l("type", "message_type", chatMessage.type.toString())
            params.l("origin", "message_origin", chatMessage.origin.toString())
            val date = chatMessage.messageTime
            EventParams.putDateParams(params, "message", date, show.timeZone)
            val date2 = Date()
            val time = date2.time
            // Integer division truncates, so 90,500 ms elapsed gives 90.
            params.k((time - date.time) / 1000, "secondsElapsed", "seconds_elapsed")
            (params.b as ArrayList<String>).add("openUrlInApp-$openUrlInApp")
            (params.c as Bundle).putBoolean("open_url_in_app", openUrlInApp)
            tracker.send(AnalyticsEvent.URL_OPEN, params)
        }
    }
}
