package app.tracking

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.event.model.CurrentWeatherEntity
import app.event.model.RaceSummary
import com.google.common.util.concurrent.formatDistanceValue
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * The card over the top of the tracking map (TrackingMapContent 0): the race summary, or the timing
 * loop the race preview passes (ParticipantViewModel.openRaceTicker); nothing when [raceStatus] is
 * null. Closing it clears the view model's ticker value (as FocusPropertiesHost 24/25 do).
 */
@Composable
fun RaceTickerContent(raceStatus: Any?, fragment: TrackingMapFragment) {
    val context = LocalContext.current
    val close = { fragment.trackingViewModel.mapStyleMutable.value = null }
    when (raceStatus) {
        is RaceSummary -> MapCard(
            title = raceStatus.raceLabel,
            lines = listOfNotNull(raceStatus.locationText, raceStatus.distanceText),
            onClose = close,
        )

        is TimingLoop -> MapCard(
            title = raceStatus.name,
            lines = listOf(raceStatus.distanceFromStart.formatDistanceValue(context, true)),
            onClose = close,
        )
    }
}

/**
 * The card at the bottom of the tracking map (TrackingMapContent 1): the selected point of
 * interest, or the current weather shown in its place; a tap on the weather opens the day's
 * weather info (TrackingMapAction 4). Closing a POI clears the selection.
 */
@Composable
fun ScreenContent(selectedPoi: Any, context: Context, fragment: TrackingMapFragment) {
    when (selectedPoi) {
        is Poi -> MapCard(
            title = selectedPoi.name,
            lines = listOf(selectedPoi.address, selectedPoi.formatDistance(context)).filter { it.isNotEmpty() },
            onClose = { fragment.trackingViewModel.selectPoi(null) },
        )

        is CurrentWeatherEntity -> MapCard(
            title = selectedPoi.formatTemperature(),
            lines = listOf(stringResource(selectedPoi.conditionCode.description), selectedPoi.formatWindSpeed(context)),
            modifier = Modifier.clickable { TrackingMapAction(fragment, 4)() },
        )
    }
}

@Composable
private fun MapCard(
    title: String,
    lines: List<String>,
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null,
) {
    Card(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        shape = RoundedCornerShape(14.dp),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(title, style = MaterialTheme.typography.subtitle1, fontWeight = FontWeight.Bold)
                lines.forEach { Text(it, style = MaterialTheme.typography.body2) }
            }
            if (onClose != null) {
                IconButton(onClick = onClose) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }
}
