/*
 * Draws a fixed ranking layout from top to bottom: a bold title, a box, an overall-position
 * subtitle, a second box, then three rows built from the same sample participant.
 */
package app.chart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun RankingContent() {
    Column {
        Text(
            text = "Ranking",
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colors.onSurface,
            style = AppTheme.typography.title.copy(fontWeight = FontWeight.Bold),
        )

        BoxContainer(Modifier.padding(4.dp))

        Text(
            text = "Overall position",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colors.onSurface,
            style = AppTheme.typography.subtitle,
        )

        // The first box gets 4dp padding and this one gets 16dp, matching the subtitle's
        // horizontal inset.
        BoxContainer(Modifier.padding(16.dp))

        // Every row gets the same sample participant and the same W0.J_2.z(W0.r_2.b) argument, so
        // the layout does not change with data.
        CompareParticipantItems.participantRow(
            CompareParticipantItems.sampleParticipant,
            W0.J_2.z(W0.r_2.b)
        )

        // Only the middle row passes true as the third argument.
        CompareParticipantItems.participantRow(
            CompareParticipantItems.sampleParticipant,
            W0.J_2.z(W0.r_2.b),
            true
        )

        CompareParticipantItems.participantRow(
            CompareParticipantItems.sampleParticipant,
            W0.J_2.z(W0.r_2.b)
        )
    }
}
