package app.tracking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.event.model.DefaultStatus
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import status.ParticipantStatus

/**
 * The lower line of a participant's card (StateContent): while the race runs a live dot, then the
 * last-update text, the result time and, with rankings on, the position.
 *
 * @param referenceTime the clock (epoch millis) the card was drawn at; a GPS-tracked participant's
 * dot turns outdated after 15 s without a passing and grey after a minute.
 */
internal class TimerStateContent(
    val raceState: RaceState,
    val participant: Participant,
    val status: ParticipantStatus,
    val referenceTime: Long,
    val isGpsTracked: Boolean,
    val lastUpdate: String?,
    val showPosition: Boolean,
    val position: String?,
    val resultTime: String?,
) {
    /** [blink] alternates with the card's clock, so the live dot blinks. */
    @Composable
    fun Content(blink: Boolean) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (raceState == RaceState.DURING && status != DefaultStatus.INACTIVE) {
                val color = if (isGpsTracked) colorResource(gpsColor()) else MaterialTheme.colors.primary
                Box(
                    Modifier.size(8.dp).clip(CircleShape)
                        .background(if (blink) color else color.copy(alpha = 0.3f))
                )
            }
            // The last update and the finish time one under the other, so each keeps the row's width.
            Column(Modifier.weight(1f)) {
                Text(text = lastUpdate.orEmpty(), style = MaterialTheme.typography.caption)
                if (!resultTime.isNullOrEmpty()) {
                    Text(text = resultTime, style = MaterialTheme.typography.caption, fontWeight = FontWeight.Bold)
                }
            }
            if (showPosition && position != null) {
                Text(text = position, style = MaterialTheme.typography.subtitle1)
            }
        }
    }

    private fun gpsColor(): Int {
        val passedAt = participant.lastPassing?.passingTime?.toInstant()?.toEpochMilli() ?: return R.color.gps_disabled
        val delaySeconds = (referenceTime - passedAt) / 1000
        return when {
            delaySeconds <= 15 -> R.color.gps_enabled
            delaySeconds < 60 -> R.color.gps_outdated
            else -> R.color.gps_disabled
        }
    }
}

/** The corner badge of a participant's avatar: the profile-state icon in its tint. */
@Composable
internal fun StateBadge(modifier: Modifier, iconRes: Int, tint: Color) {
    Box(
        modifier = modifier.size(18.dp).clip(CircleShape).background(MaterialTheme.colors.surface),
        contentAlignment = Alignment.Center,
    ) {
        androidx.compose.material.Icon(
            painter = androidx.compose.ui.res.painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = tint,
        )
    }
}
