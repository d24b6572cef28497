package nu.veldezo.event_core.feature.plus.compare

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.participantRow
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import theme.AppTheme

/**
 * The compare screen's compare-with-favourites section: the chosen runner's row first, then the rows of the runners
 * the user follows in the same race (the view model's timesheet, each in its chart colour), with place and time.
 */
@Composable
fun CompareWithFavouritesSection(fragment: CompareFragment) {
    AppTheme {
        val timesheet by fragment.viewModel.checkpointTimesheetWithSplits.collectAsState()
        val chosen = fragment.args.participantId
        Column {
            Text(text = stringResource(R.string.compare_with_favourites), modifier = Modifier.padding(8.dp))
            timesheet.filter { it.participant.id == chosen || it.participant.isFollowing }
                .forEach { participantRow(it.participant, it.color, it.participant.id == chosen) }
        }
    }
}
