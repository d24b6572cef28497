/*
 * Composable that gathers a participant's race name, full name, result time and pace, plus the
 * event's title, start date, distance unit, primary colour and sponsor logos, and passes them to
 * ShareResultCard. The card's modifier adds horizontal padding and ties the card to the capture
 * controller, so the rendered card can be captured as an image.
 */
package app.shareresult

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.event.model.ParticipantStats
import event.ActiveEventHolder as EventConfig
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.CaptureController
import datetime.DateUtils as DurationFormat
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import app.settings2.AppPreferences
import java.time.Duration

class ShareCardRenderer(
    private val captureController: CaptureController,
    private val participant: Participant,
    private val showHours: Boolean,
    private val timeSource: ParticipantStats,
    private val event: Event,
    private val sponsorUpdates: List<ListUpdate.Sponsors>,
    private val extraItems: List<Any?>,
) {
    @Composable
    operator fun invoke() {
        // capturable is applied after padding, so the padding is part of the captured area.
        val modifier: Modifier = Modifier.padding(horizontal = 32.dp).capturable(captureController)
        // A participant with no race shows the text NA.
        val raceName = participant.race?.name ?: "NA"
        val participantName = participant.getFullName()
        // Placeholder kept when there is no finish time or when formatting returns null.
        var resultTime = "00:00:00"
        val finishTime = participant.finishTime
        if (finishTime != null) {
            // Measured from the participant's start to the finish time; e.g. a start at 9:00 and a
            // finish at 12:30 give 3 hours 30 minutes.
            val duration = Duration.between(participant.start, finishTime)
            // Negative or implausibly long durations are shown as zero
            val formatted = if (!duration.isNegative && duration.toHours() <= 1000L) {
                // showHours comes from the constructor, while the remaining arguments are fixed.
                DurationFormat.formatDuration(duration, showHours, true, null, 20)
            } else {
                "00:00:00"
            }
            if (formatted != null) {
                resultTime = formatted
            }
        }
        val pace = ParticipantStats.formatPace(timeSource)
        val eventTitle = event.eventName
        val eventSubtitle = event.formatDateFrom()
        val unitLabel = stringResource(AppPreferences.distanceUnit.unitResId)
        val color = Color(EventConfig.primaryColor())
        // Collects the image URL of every sponsor in every sponsor update into one flat list, in
        // order.
        val list: MutableList<Any?> = ArrayList()
        for (element in sponsorUpdates) {
            list.addAll(element.sponsors.map { item -> item.imageUrl })
        }
        // The event date is passed before the event title, so any change to ShareResultCard's
        // parameters must keep this order.
        ShareResultCard(modifier, raceName, participantName, resultTime, pace, eventSubtitle, eventTitle, unitLabel, color, extraItems, list)
    }
}
