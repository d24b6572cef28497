/*
 * Sends analytics events for chat screens, purchases, surveys and video playback. Each track
 * method builds a parameter holder, mostly through EventParams, and hands it to send, which logs
 * it to FirebaseAnalytics unless the device was detected as a test-lab run. The activity
 * constructor also turns collection off on such runs, while the context constructor only records
 * the flag. screenName maps activities to fixed screen names.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.model2.Chat
import app.model2.ChatMessage
import app.model2.Show
import app.model2.SurveyQuestion
import app.util.TestLabDetector
import com.google.android.gms.measurement.internal.w1_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.garnoro.close.ui.chat.ChatActivity
import com.garnoro.close.ui.chat.viewer.ImageViewerActivity
import com.garnoro.close.ui.chat.viewer.PurchasesViewerActivity
import com.garnoro.close.ui.chat.viewer.TicketViewerActivity
import com.garnoro.close.ui.chat.viewer.VideoViewerActivity
import com.garnoro.close.ui.chat.viewer.WebPageViewerActivity
import events.AnalyticsEvent

class EventTracker {
    private var analytics: FirebaseAnalytics
    /**
     * When true, send logs nothing.
     */
    private var debugMode: Boolean

    constructor(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)
        debugMode = TestLabDetector.isRunningInTestLab(context)
    }

    /**
     * Delegates to the context constructor with the application, then sets both fields again from
     * the activity and disables collection on test-lab runs.
     */
    constructor(activity: FragmentActivity) : this(activity.application) {
        analytics = FirebaseAnalytics.getInstance(activity)
        debugMode = TestLabDetector.isRunningInTestLab(activity)
        if (debugMode) {
            analytics.setAnalyticsCollectionEnabled(false)
        }
    }

    companion object {
        fun screenName(activity: FragmentActivity): String {
            // Checks run in order, so a subclass of a listed activity gets the first matching
            // name; purchase and ticket viewers share one name. Other activities lose an Activity
            // suffix, e.g. SettingsActivity becomes Settings.
            return when (activity) {
                is ChatActivity -> "ChatSpace"
                is ImageViewerActivity -> "ImageViewer"
                is PurchasesViewerActivity, is TicketViewerActivity -> "PurchasesViewer"
                is VideoViewerActivity -> "VideoViewer"
                is WebPageViewerActivity -> "WebPageViewer"
                else -> activity.localClassName.removeSuffix("Activity")
            }
        }
    }

    fun send(event: AnalyticsEvent, params: w1_2) {
        if (!debugMode) {
            // Event identifier for staging builds; it is built but not used further
            if ("release".startsWith("staging") && event.schemaVersion == 2) {
                var identifier = "Event/eventName-${event.wireName}/"
                @Suppress("UNCHECKED_CAST")
                val leftOverParams = ArrayList(params.b as ArrayList<String>)

                listOf("show", "showDate", "showTime").forEach { showParamName ->
                    val showParam = leftOverParams.find { findCandidate ->
                        findCandidate.startsWith("$showParamName-")
                    }
                    if (showParam != null) {
                        identifier += "$showParam/"
                        leftOverParams.remove(showParam)
                    }
                }

                leftOverParams.joinToString("/")
            }
            // Only events with protocol version 2 are logged; any other event is dropped without
            // notice.
            if (event.protocolVersion == 2) {
                analytics.logEvent(event.label, params.c as Bundle)
            }
        }
    }

    fun trackScreenSection(show: Show, chat: Chat, screenSection: String?) {
        val event = AnalyticsEvent.SCREEN_SECTION_OPEN
        val params = w1_2(12).apply {
            ParamsBuilder.let {
                // with(EventParams) brings the member extensions into scope; without it
                // putShowParams and putChatParams would not resolve on the holder.
                with(EventParams) {
                    putShowParams(show)
                    putChatParams(chat)
                }
                // screenSection may be null and is passed on unchanged.
                l("screenSection", "screen_section", screenSection)
            }
        }
        send(event, params)
    }

    fun trackPurchasesOpen(show: Show, chat: Chat, chatMessage: ChatMessage) {
        val event = AnalyticsEvent.PURCHASES_OPEN
        val params = EventParams.buildMessageParams(show, chat, chatMessage)
        send(event, params)
    }

    fun trackSurveyValueChange(
        show: Show,
        chat: Chat,
        chatMessage: ChatMessage,
        surveyQuestion: SurveyQuestion,
        value: String,
    ) {
        val event = AnalyticsEvent.SURVEY_VALUE_CHANGE
        // Survey fields are added after the message fields from buildMessageParams.
        val params = EventParams.buildMessageParams(show, chat, chatMessage).apply {
            l("question", "question_name", surveyQuestion.name)
            l("questionType", "question_type", surveyQuestion.questionType.toString())
            l("value", "question_value", value)
        }
        send(event, params)
    }

    fun trackVideoStart(show: Show, chat: Chat, chatMessage: ChatMessage) {
        val event = AnalyticsEvent.VIDEO_START
        val params = EventParams.buildMessageParams(show, chat, chatMessage)
        send(event, params)
    }
}
