/*
 * Renders a live participant row for the tracking list. ParticipantStatusContent holds
 * per-participant state and runs a once-a-second loop that recomputes progress, the formatted
 * time, a toggling flag and a clock. ParticipantRowContent turns that state into display values
 * and passes them all to ParticipantRow. A change of participant resets the state and restarts the
 * loop.
 */
package app.tracking

import android.content.Context
import app.event.model.GpsStatus
import app.event.model.ParticipantStats
import app.event.model.TintedIcon
import app.event.model.FollowingIndicator
import event.ActiveEventHolder
import app.ui2.ParticipantRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.event.model.PrivateIndicator
import app.event.model.ProfileStateHolder
import kotlinx.coroutines.delay
import androidx.compose.ui.graphics.Color
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlin.jvm.internal.Ref
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.global.Feature

/**
 * A pure rendering step: every value is derived from the passed participant, formatter and states,
 * with no state of its own apart from the remembered click lambda.
 */
@Composable
private fun ParticipantRowContent(
    participant: Participant,
    isTracking: Boolean,
    formatterRef: Ref.ObjectRef<ParticipantStats>,
    context: Context,
    distance: Double,
    category: TintedIcon,
    holder: ParticipantComposeViewHolder,
    referenceTime: Long,
    timeState: MutableState<String?>,
    flagState: MutableState<Boolean>
) {
    val name = participant.getFullName()
    val initials = participant.initials
    // Reading the ref's element does not subscribe to recomposition. The fresh formatter is picked
    // up when the clock, time or flag state changes and recomposes this row.
    val formatter = formatterRef.element

    // Tracking rows show progress measured against the given distance; other rows get the plain
    // status text.
    val progressText =
        if (isTracking) formatter.describeStatusWithProgress(context, null, distance) else formatter.describeStatus(
            context,
            null
        )

    val bib = participant.formatPosition()
    val imageUrl = participant.profile?.avatarUrl
    val time = timeState.value
    val flag = flagState.value

    val progress = formatter.getProgressFraction()
    val background = Color(ActiveEventHolder.primaryColor())
    val isRankingsEnabled = Feature.RANKINGS.isEnabled()
    val status = participant.getStatus()
    val raceState = formatter.participant.state

    // Finished participants show their finish time and running ones their expected finish. The
    // remaining states show an empty string, and the when has no else branch, so it lists every
    // state.
    val resultTime = when (raceState) {
        ParticipantState.FINISHED, ParticipantState.AFTER ->
            context.getString(
                R.string.tracking_participant_finish_time,
                formatter.getElapsedText()
            )

        ParticipantState.DURING, ParticipantState.RESUMED ->
            context.getString(
                R.string.tracking_participant_expected_finish_time,
                formatter.getElapsedText()
            )

        ParticipantState.BEFORE,
        ParticipantState.PAUSED,
        ParticipantState.DID_NOT_FINISH,
        ParticipantState.DISQUALIFIED,
        ParticipantState.DID_NOT_START -> ""
    }

    val lastUpdate = formatter.getLastUpdatedText(context, false)
    val categoryIcon = category.iconRes
    // Followed participants take the accent colour; private and unfollowed ones share the primary
    // colour.
    val categoryColor = if (category == FollowingIndicator.FOLLOWING) {
        Color(ActiveEventHolder.accentColor())
    } else {
        Color(ActiveEventHolder.primaryColor())
    }
    val showRaceState = participant.state.raceState
    val isAfterOrFinished = participant.getStatus() == GpsStatus
    // Remembered per holder and participant, so the once-a-second recompositions reuse the same
    // click lambda.
    val onClick = remember(holder, participant) { { holder.callback(participant); Unit } }

    ParticipantRow(
        onClick,
        initials, name, progressText, bib, imageUrl, time, flag, progress,
        background, isRankingsEnabled, status, resultTime, lastUpdate,
        categoryIcon, categoryColor, referenceTime, showRaceState,
        participant, isAfterOrFinished
    )
}

/**
 * One row of the tracking map's participant list (ParticipantAdapter): the participant's stats,
 * finish time and blinking live dot are refreshed every second; a tap goes to the holder's
 * callback. [isClosingParticipant] rows show their progress towards
 * [timelineDistanceFromStart].
 */
@Composable
fun ParticipantStatusContent(
    participant: Participant,
    isClosingParticipant: Boolean,
    timelineDistanceFromStart: Double,
    callbackHolder: ParticipantComposeViewHolder,
) {
    val context = LocalContext.current
    // The ref lets the loop below swap in a new formatter each tick without the formatter itself
    // being observable state.
    val formatterRef = remember(participant) {
        Ref.ObjectRef<ParticipantStats>().apply { element = participant.calculateProgress() }
    }
    val timeState = remember(participant) { mutableStateOf<String?>(participant.getFormattedTime()) }
    val flagState = remember(participant) { mutableStateOf(false) }
    // Passed down as referenceTime. Its change every second is what guarantees a recomposition
    // even when the time text stays the same.
    val clock = remember(participant) { mutableStateOf(System.currentTimeMillis()) }
    // The profile state icon, as EventProfileStateButton picks it: following wins over private.
    val category = when {
        participant.isFollowing -> FollowingIndicator.FOLLOWING
        participant.profile?.isPrivate == true -> PrivateIndicator.PRIVATE
        else -> ProfileStateHolder.UnFollowed
    }
    // Keyed on the participant, so the loop is cancelled when the row leaves composition or the
    // participant changes, and a new one starts.
    LaunchedEffect(participant) {
        while (true) {
            delay(1000)
            formatterRef.element = participant.calculateProgress()
            timeState.value = participant.getFormattedTime()
            // Flips every tick, so the flag spends one second on and one second off.
            flagState.value = !flagState.value
            clock.value = System.currentTimeMillis()
        }
    }
    ParticipantRowContent(
        participant, isClosingParticipant, formatterRef, context, timelineDistanceFromStart,
        category, callbackHolder, clock.value, timeState, flagState
    )
}
