/*
 * Draws a participant's status line as Compose content. The instance is built with all its inputs
 * up front, then called like a composable with only whether the status is visible. It first works
 * out a color, then shows one of two rows: during a race, a colored status indicator plus status
 * text; otherwise, the plain detail text.
 */
package participants.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.event.model.DefaultStatus
import app.event.model.GpsStatus
import app.event.model.PausedStatus
import status.ParticipantStatus as ParticipantState
import app.util.format as toTimeString
import app.util.StatusIndicator
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

class ParticipantStatusContent(
    private val participant: Participant,
    private val status: ParticipantState,
    private val gpsDelaySeconds: Long,
    private val raceState: RaceState,
    private val determinate: Boolean,
    private val statusText: String,
    private val detailText: String
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        // The color starts from status.type, a color resource, only when visible and the
        // participant's own getStatus() is not DefaultStatus. In every other case it falls back to
        // onSurface at 12% alpha. The row below tests the status argument instead.
        val colorRes = if (visible && participant.getStatus() !is DefaultStatus) {
            var color = status.type
            if (status == GpsStatus) {
                // GPS color depends on the delay. 10 s keeps status.type, 30 s gives gps_outdated,
                // and 60 s or more gives gps_disabled.
                if (gpsDelaySeconds > 15) {
                    if (gpsDelaySeconds < 60) {
                        color = R.color.gps_outdated
                    } else {
                        color = R.color.gps_disabled
                    }
                }
            }
            colorResource(color)
        } else MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This branch needs all three conditions: visible, a race in progress, and a
            // non-default status. Anything else falls through to the detail text.
            if (visible && raceState == RaceState.DURING && status !is DefaultStatus) {
                // The indicator is enabled only when determinate is false.
                StatusIndicator(color = colorRes, enabled = !determinate) {
                    Text(text = if (status is PausedStatus) statusText else statusText, color = colorRes)
                }
                // A paused participant gets the formatted paused message holding the pause time.
                // It carries no time when pausedAt is null.
                val text = if (status is PausedStatus) {
                    val pausedAt = participant.pausedAt
                    stringResource(
                        R.string.general_participant_status_paused,
                        if (pausedAt != null) pausedAt.toTimeString() else ""
                    )
                } else {
                    statusText
                }
                Text(
                    text = text, color = colorRes, style = MaterialTheme.typography.subtitle1
                )
            } else {
                // Detail text uses the theme's default text color, not colorRes.
                Text(
                    text = detailText, style = MaterialTheme.typography.subtitle1
                )
            }
        }
    }
}
