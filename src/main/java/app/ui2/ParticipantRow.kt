package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.card.ContentCard
import app.tracking.StateContent
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import status.ParticipantStatus
/**
 * One participant of the tracking map's list: a clickable card holding the participant's row
 * (StateContent); moved here from AppUtilsLeftOut.kt, its parameters typed as the caller
 * (app/tracking/ParticipantRowContent.kt) passes them.
 */
@Composable
fun ParticipantRow(
    onClick: () -> Unit,
    positionText: String,
    fullName: String,
    subtitleText: String,
    imageUrl: String?,
    extraText: String?,
    raceTime: String?,
    updateStatusIndicator: Boolean,
    statusIndicatorAlpha: Float,
    accentColor: Color,
    useDarkColor: Boolean,
    endDate: ParticipantStatus,
    finalCheckpointString: String?,
    statusText: String?,
    livePosition: Int,
    currentPosition: Color,
    lastStageTime: Long,
    raceState: RaceState,
    participant: Participant,
    jerseys: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp, 8.dp, 32.dp, 0.dp)
    ) {
        ContentCard(
            modifier = Modifier.clickable { onClick() },
            shape = RoundedCornerShape(14.dp)
        ) {
            StateContent(
                updateStatusIndicator,
                statusIndicatorAlpha,
                accentColor,
                livePosition,
                currentPosition,
                extraText,
                positionText,
                subtitleText,
                fullName,
                raceTime.orEmpty(),
                raceState,
                participant,
                endDate,
                lastStageTime,
                jerseys,
                statusText,
                useDarkColor,
                imageUrl,
                finalCheckpointString
            ).Content()
        }
    }
}
