package timetable

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.time.DateUtils
import nu.veldezo.event_core.data.model.Race

/**
 * The race info row of the timetable screen (UiStateObserver kind 15): the race's start time and
 * its distance.
 */
@Composable
fun TimetableView(race: Race) {
    val context = LocalContext.current
    Row {
        Text(DateUtils.formatShortTime(race.start))
        Spacer(Modifier.width(16.dp))
        Text(race.formatDistance(context))
    }
}
