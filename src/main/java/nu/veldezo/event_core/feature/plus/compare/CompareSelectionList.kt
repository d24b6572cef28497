package nu.veldezo.event_core.feature.plus.compare

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.chart.participantRow
import app.compare.CompareToMyFavouritesViewModel
import nu.veldezo.event_core.data.model.Participant
import theme.AppTheme
import toolbar.BackButton

/**
 * The body the compare-to screens (category, event, favourites) share: a toolbar with a back arrow
 * and the participants the view model offers for comparison, the selected participant marked.
 */
@Composable
fun CompareSelectionList(
    title: String,
    selectedParticipantId: Long,
    viewModel: CompareToMyFavouritesViewModel,
    onBack: () -> Unit,
) {
    AppTheme {
        val uiState by viewModel.uiState.collectAsState()
        Column(modifier = Modifier.fillMaxSize()) {
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = { BackButton(onClick = onBack) },
            )
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(uiState.followedParticipants.filterIsInstance<Participant>()) { participant ->
                    val selected = participant.id == selectedParticipantId
                    // The ring takes the event colour for the selected participant, grey for the others.
                    val ring = if (selected) AppTheme.colors.primary else Color.LightGray
                    participantRow(participant, ring.toArgb(), selected)
                }
            }
        }
    }
}
