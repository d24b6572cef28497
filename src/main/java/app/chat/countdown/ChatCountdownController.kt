/*
 * Drives live countdown footers for chat messages. A daemon java.util.Timer fires a
 * HandlerTimerTask, built with a Handler on the caller's thread and this controller, once a second
 * in step with whole seconds. updateCountdowns redraws each tracked view. Tracked items live in
 * two public maps that share one key: viewsByKey holds the bound view and countdownsByKey its
 * content, and nothing in this class adds to either. Each pass picks a target time and shows
 * hh:mm:ss or a day count, or hides the countdown parts and drops the item; the timer stops itself
 * once viewsByKey is empty, and only a new startCountdown call schedules it again.
 */
package app.chat.countdown


import app.ui.helpers.ViewUtils
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding3.MultiLayoutBinding
import app.chat.ChatMessageAdapter
import app.chat.content.ChatMessageContent
import app.colors.ViewColors
import app.model2.Show
import app.model2.TimetableTimeSlot
import app.util.TestLabDetector
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.ChatFragment
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Timer

class ChatCountdownController(
    chatMessageAdapter: ChatMessageAdapter,
    val chatUi: ChatFragment,
    val context: Context
) {
    /**
     * Default footer color, used when a message or timetable gives no color that parses.
     */
    val backgroundColor: Int
    val chatMessageTextColor: Int
    val transparentColor: Int
    val countdownTimeColor: Int
    val collapsedHeight: Int
    val expandedHeight: Int
    /**
     * The view bound to each tracked item. Its R.id.VIEW_TAG_UUID tag must still equal the key, or
     * the item is skipped for that tick.
     */
    val viewsByKey: MutableMap<String, View> = HashMap()
    /**
     * Content per key. It is iterated on every tick and shrunk only after the loop, so the entry
     * iteration is never modified mid-way.
     */
    val countdownsByKey: MutableMap<String, ChatMessageContent>
    val cachedViews: MutableMap<String, View> = HashMap()
    val expandedStates: MutableMap<String, Boolean> = HashMap()
    val listener: ChatMessageAdapter = chatMessageAdapter
    /**
     * Task and timer are both non-null while ticking, and stopCountdown sets both back to null.
     */
    var countdownTask: HandlerTimerTask? = null
    var countdownTimer: Timer? = null
    /**
     * Returns early unless both task and timer exist. A cancelled java.util.Timer cannot take new
     * tasks, so both references are cleared here and startCountdown builds fresh ones next time.
     */
    fun stopCountdown() {
        if (countdownTask == null || countdownTimer == null) {
            return
        }

        // Cancel and stop timer
        countdownTask!!.cancel()
        if (countdownTimer != null) {
            countdownTimer!!.cancel()
        }
        if (countdownTimer != null) {
            countdownTimer!!.purge()
        }
        countdownTimer = null
        countdownTask = null
    }

    /**
     * Starts ticking only when both maps hold items and no task is already scheduled, so repeated
     * calls never stack a second schedule.
     */
    fun startCountdown() {
        // Handler of the calling thread, used by the countdown task
        val mainHandler = Handler()

        // Early out if there are no items to update
        if (viewsByKey.isEmpty() || countdownsByKey.isEmpty()) {
            return
        }

        if (countdownTask == null) {
            countdownTask = HandlerTimerTask(mainHandler, this)
            if (countdownTimer == null) {
                // Runs on a daemon thread named updateCountdown, so it does not keep the process
                // alive.
                countdownTimer = Timer("updateCountdown", true)
            }
            // Align the ticks with the start of the next second
            val nowMs: Long = Date().getTime()
            // Example: when nowMs ends in 250, delay is 750, so the first tick fires 751 ms later,
            // just after the next whole second, and then every 1000 ms.
            val delay: Long = 1000L - nowMs % 1000L
            countdownTimer!!.scheduleAtFixedRate(countdownTask, delay + 1, 1000)
        }
    }

    /**
     * Redraws every tracked item once. Items that expired or have no remaining target are
     * collected and removed after the loop.
     */
    fun updateCountdowns() {
        val viewsToIgnore: MutableList<ChatMessageContent> = ArrayList()
        for (entry: Map.Entry<String, ChatMessageContent?> in countdownsByKey.entries) {
            val key: String = entry.key
            val content: ChatMessageContent? = entry.value
            val countdownView: View? = viewsByKey[key]

            // Check if the view is still bound to this item
            if (countdownView != null && countdownView.getTag(R.id.VIEW_TAG_UUID) == key) {
                val views: MultiLayoutBinding = MultiLayoutBinding.bindTimetable(countdownView)

                // This check is done before updating the views in case the timetable is expired
                val expiryDate: Date? = content!!.timetable?.timetable?.hideWidgetAt
                // An expiry time in the past hides the whole footer and drops the item before any
                // text is worked out.
                if (expiryDate != null && expiryDate.getTime() < Date().getTime()) {
                    // Hide the view completely
                    ViewUtils.hide(views.footer as RelativeLayout)

                    // Add to ignore list
                    viewsToIgnore.add(content)
                    continue
                }

                /*
                 * Prepare text
                 */
                val show: Show? = chatUi.show
                val nowMs: Long = Date().getTime()

                // The first upcoming countdown time slot is used as countdown target
                val countdownDateTo: Date?
                var countdownTitle: String? = null
                // With time slots, only a future slot flagged countdownTo counts; if none
                // qualifies, the target stays null and the item goes to the no-target branch
                // below. Without slots, the show's start is the target, and the title is the
                // message body, or a default string when the body is empty.
                if (!content!!.timetable?.timeSlots.isNullOrEmpty()) {
                    val countdownTimeSlot: TimetableTimeSlot? =
                        content!!.timetable?.timeSlots
                            ?.firstOrNull { timeSlot -> timeSlot.countdownTo && timeSlot.beginTime.getTime() > nowMs }

                    if (countdownTimeSlot != null) {
                        countdownDateTo = countdownTimeSlot.beginTime
                        countdownTitle = countdownTimeSlot.name
                    } else {
                        countdownDateTo = null
                    }
                } else {
                    // Fall back to show time
                    countdownDateTo = if (show != null) show.startDateTime else null
                    countdownTitle = if (content!!.chatMessage.body
                            .isNullOrEmpty()
                    ) context.getString(R.string.chat_info_countdown_message) else content!!.chatMessage.body
                }
                // Holds whole seconds until the target, whatever the name says. It is negative
                // once the target has passed, which also routes the item to the no-target branch.
                val countdownMs: Int? =
                    countdownDateTo?.let { ((it.getTime() / 1000 - Date().getTime() / 1000)).toInt() }

                /*
                 * Prepare background
                */
                var countdownBg: Int = backgroundColor
                val topLayout: LinearLayout
                if (countdownDateTo != null && countdownMs != null && countdownMs >= 0) {
                    // Show appropriate time and title
                    val viewBinding: MultiLayoutBinding =
                        MultiLayoutBinding.bindTimetable(countdownView)
                    ViewUtils.show(viewBinding.footer as RelativeLayout)
                    ViewUtils.show(viewBinding.timeView as TextView)
                    ViewUtils.show(viewBinding.titleView)

                    // Update background color
                    if (!content!!.chatMessage.thumbnailUrl
                            .isNullOrEmpty()
                    ) {
                        // thumbnailUrl is read as a hex color without the leading #, so FF3300
                        // becomes #FF3300. If parsing fails, backgroundColor stays.
                        try {
                            countdownBg = Color.parseColor("#" + content!!.chatMessage.thumbnailUrl)
                        } catch (e: Exception) {
                            TestLabDetector.defaultZero
                        }
                    }

                    // The footer background is a layer list; its background layer gets the color.
                    topLayout = viewBinding.secondary as LinearLayout
                    // The tag remembers the last color applied, so the drawable is recolored only
                    // when the color changes, not on every tick. mutate() keeps the change from
                    // reaching other views that share the same drawable state. The tag is set even
                    // if recoloring threw.
                    if (topLayout.getTag(R.id.VIEW_TAG_BACKGROUND_COLOR) != countdownBg) {
                        try {
                            val layers: LayerDrawable =
                                topLayout.getBackground() as LayerDrawable
                            val backgroundDrawable: LayerDrawable =
                                layers.mutate() as LayerDrawable
                            val backgroundShape: GradientDrawable = (backgroundDrawable
                                .findDrawableByLayerId(android.R.id.background) as GradientDrawable)
                                .mutate() as GradientDrawable
                            backgroundShape.setColor(countdownBg)
                        } catch (e: RuntimeException) {
                            TestLabDetector.defaultZero
                        }
                        topLayout.setTag(R.id.VIEW_TAG_BACKGROUND_COLOR, countdownBg)
                    }

                    // Update title and time
                    views.titleView.setText(countdownTitle)
                    // When exactly zero seconds are left, a dedicated message replaces 00:00:00.
                    if (countdownMs == 0) {
                        (views.timeView as TextView).setText(
                            context.getString(
                                R.string.chat_info_countdown_message_0
                            )
                        )
                    } else {

                        // Calculate the number of days between now and target date.
                        val now: LocalDate = LocalDate()
                        // The day count compares today's date with the target's calendar date in
                        // the show's time zone. With no show or zone the ID is null, which
                        // Joda-Time maps to the default zone.
                        val tz: DateTimeZone = DateTimeZone.forID(show?.timeZone?.getID())
                        var date: LocalDate = LocalDate(countdownDateTo, tz)
                        val millis: Int = org.joda.time.Days.daysBetween(now, date).getDays()
                        // Two or more calendar days show N followed by the days string. Otherwise
                        // hours can go past 23: with 1 day and 22 hours left, the text is
                        // 46:00:00.
                        if (millis.toInt() >= 2) {
                            (views.timeView as TextView).setText(
                                (millis.toInt().toString() + " " + context.getString(
                                    R.string.chat_info_countdown_message_days
                                ))
                            )
                        } else {
                            // Example: 3665 seconds gives h=1, m=1, s=5, formatted as 01:01:05.
                            val h = (countdownMs / 3600).toInt()
                            val m = ((countdownMs % 3600) / 60).toInt()
                            val s = (countdownMs % 60).toInt()
                            val countdownCopy = "%02d:%02d:%02d".format(h, m, s)
                            (views.timeView as TextView).setText(
                                countdownCopy
                            )
                        }
                    }
                } else {
                    // No countdown target
                    val viewBinding: MultiLayoutBinding =
                        MultiLayoutBinding.bindTimetable(countdownView)
                    // Items that have time slots but no future countdown slot keep their footer as
                    // a timetable with transparent inner views. Items without slots lose the
                    // footer.
                    if (!content!!.timetable?.timeSlots.isNullOrEmpty() &&
                        !content!!.timetable?.timeSlots.isNullOrEmpty()
                    ) {
                        // Show timetable
                        ViewColors.setBackgroundColor(
                            viewBinding.extraView as HorizontalScrollView,
                            transparentColor
                        )
                        ViewColors.setBackgroundColor(
                            viewBinding.contentLayout as LinearLayout,
                            transparentColor
                        )

                        // Update background color
                        val chatNickname: String? = content!!.timetable?.timetable?.backgroundColor
                        // chatNickname holds the timetable's backgroundColor. It is parsed the
                        // same way as the countdown color, with backgroundColor as the fallback.
                        var timetableBgColor: Int = backgroundColor
                        if (!chatNickname.isNullOrEmpty()) {
                            try {
                                timetableBgColor = Color.parseColor("#$chatNickname")
                            } catch (e: Exception) {
                                TestLabDetector.defaultZero
                            }
                        }

                        // The footer background is a layer list; its background layer gets the color.
                        topLayout = viewBinding.secondary as LinearLayout
                        // Same tag-guarded, mutate-then-recolor step as in the countdown branch.
                        if (topLayout.getTag(R.id.VIEW_TAG_BACKGROUND_COLOR) != timetableBgColor) {
                            try {
                                val layers: LayerDrawable =
                                    topLayout.getBackground() as LayerDrawable
                                val backgroundDrawable: LayerDrawable =
                                    layers.mutate() as LayerDrawable
                                val backgroundShape: GradientDrawable = (backgroundDrawable
                                    .findDrawableByLayerId(android.R.id.background) as GradientDrawable)
                                    .mutate() as GradientDrawable
                                backgroundShape.setColor(timetableBgColor)
                            } catch (e: RuntimeException) {
                                TestLabDetector.defaultZero
                            }
                            topLayout.setTag(R.id.VIEW_TAG_BACKGROUND_COLOR, timetableBgColor)
                        }
                    } else {
                        // Hide the footer
                        ViewUtils.hide(viewBinding.footer as RelativeLayout)
                    }

                    // Remove title and time
                    ViewUtils.hide(viewBinding.timeView as TextView)
                    ViewUtils.hide(viewBinding.titleView)
                    // Once an item is shown without a target, it is not revisited.
                    viewsToIgnore.add(content!!)
                }
            }
        }

        // Remove ignored items from map
        for (contentToIgnore: ChatMessageContent in viewsToIgnore) {
            // Only items with a timetable are removed, using the message uuid, which must match
            // the map key. Others stay in both maps and are checked again on each tick.
            if (contentToIgnore.timetable != null
            ) {
                // Items are keyed by the chat message uuid
                val key: String = contentToIgnore.chatMessage.uuid
                viewsByKey.remove(key)
                countdownsByKey.remove(key)

                // Stop task and timer if no more items are present
                if (viewsByKey.isEmpty()) {
                    stopCountdown()
                }
            }
        }
    }

    init {
        // Colors and dimensions are read once at construction, and the dimensions are truncated to
        // whole pixels.
        backgroundColor = context.getColor(R.color.background)
        chatMessageTextColor = context.getColor(R.color.chatMessageText)
        transparentColor = context.getColor(android.R.color.transparent)
        countdownTimeColor = context.getColor(R.color.countdownTime)
        collapsedHeight = context.getResources().getDimension(
            R.dimen.timetable_foldout_background_collapsed_height
        ).toInt()
        expandedHeight = context.getResources().getDimension(
            R.dimen.timetable_foldout_background_expanded_height
        ).toInt()
        countdownsByKey = HashMap()
    }
}
