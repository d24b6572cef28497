package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.data.model.Participant
import participants.ui.ComposeViewHolder

/** A search result row: the participant's name and start number; tapping it hands the participant to the holder's click. */
@Composable
fun ParticipantListItem(participant: Participant, holder: ComposeViewHolder) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { holder.onItemClick(participant) }
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(text = participant.getFullName())
        participant.startNumber?.let { Text(text = it) }
    }
}
