/*
 * Draws one participant as a compose row and gives a preview of it with sample data.
 * participantRow lays out position text, a ringed avatar or initials, the name with a gender line,
 * and the finish time, and tints the background when selected. The position argument is not shown
 * as text; it is read as a packed ARGB int for the avatar ring, which is why the preview passes a
 * platform colour constant.
 */
package app.chart

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import theme.AppTheme
import coil.compose.AsyncImage
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.shared.data.model.Gender

@Preview
@Composable
fun previewParticipantRow(modifier: Modifier = Modifier) = Surface(
    modifier = modifier,
    shape = RoundedCornerShape(12),
    color = AppTheme.colors.cardBackground
) {
    participantRow(sampleParticipant, android.graphics.Color.BLACK)
}

@Composable
fun participantRow(
    participant: Participant,
    position: Int,
    isSelected: Boolean = false
) {
    Row(
        modifier = Modifier
            .background(
                color = if (isSelected) AppTheme.colors.primary.copy(alpha = .1f) else AppTheme.colors.cardBackground,
                shape = RectangleShape
            )
            .padding(horizontal = 8.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "#${participant.formatPosition()}",
            style = MaterialTheme.typography.caption,
            color = AppTheme.colors.textSecondary
        )
        // padding on a Spacer gives it 4dp on every side, so this gap is 8dp wide; the one after
        // the avatar is 16dp.
        Spacer(modifier = Modifier.padding(4.dp))
        // Avatar, ringed in the given colour
        Box(
            modifier = Modifier
                .size(54.dp)
                .clip(CircleShape)
                .border(BorderStroke(4.dp, Color(position)), CircleShape)
                .padding(6.dp)
        ) {
            // The outer box is 54dp with a 4dp border and 6dp padding, leaving 42dp inside, so
            // this size(54.dp) is clamped to 42dp and forms a tinted disc under the image or
            // initials.
            Box(
                modifier = Modifier
                    .size(54.dp)
                    .clip(CircleShape)
                    .background(AppTheme.colors.primary.copy(alpha = .12f), RectangleShape)
                    .padding(8.dp)
            )
            // The URL is read twice; a non-null URL, even an empty one, picks the image over the
            // initials.
            if (participant.profile?.avatarUrl != null) {
                AsyncImage(
                    model = participant.profile?.avatarUrl,
                    contentDescription = null
                )
            } else {
                Text(
                    text = participant.initials,
                    modifier = Modifier.align(Alignment.Center),
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.SemiBold),
                    color = MaterialTheme.colors.onSurface
                )
            }
        }

        Spacer(modifier = Modifier.padding(8.dp))
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            Text(
                text = participant.getFullName(),
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
                color = MaterialTheme.colors.onSurface
            )
            // Joins whichever of the gender position and gender key are non-null with a space; if
            // both are null the line is empty.
            Text(
                text = listOfNotNull(participant.positions.gender, participant.gender?.key).joinToString(" "),
                style = MaterialTheme.typography.body2,
                color = AppTheme.colors.textSecondary
            )
        }

        Spacer(modifier = Modifier.padding(4.dp))
        // The finish time is set in bold italic and sits after the weighted column, so it stays at
        // the row's right edge.
        Text(
            text = participant.formatFinishTime(),
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
            color = MaterialTheme.colors.onSurface
        )
    }
}

/**
 * Sample data used by the preview; ZonedDateTime.now() is taken once when this top-level value is
 * initialised.
 */
val sampleParticipant = Participant(
    2250L,
    "Jane",
    "Doe",
    null,
    null,
    ZonedDateTime.now(),
    null,
    null,
    3053L,
    28.29,
    null,
    Gender.MALE,
    ParticipantState.PAUSED,
    Positions(null, null),
    30.31,
    false,
    false,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
)
