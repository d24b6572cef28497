/*
 * Draws a participant status card in Compose: a header row and then a timer area below a divider.
 * The header has a progress ring around a round avatar, a StateBadge, and a column of value, unit
 * and subtitle. The timer area cross-fades on showTimer and hands the card's remaining values to
 * TimerStateContent. Every input is a constructor val, so the card keeps no state of its own, and
 * showing new values needs a new instance.
 */
package app.tracking

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import status.ParticipantStatus

/**
 * The last nine properties, raceState through time, pass unchanged and in order to
 * TimerStateContent; showTimer only keys the cross-fade, and the rest feed the header.
 */
internal class StateContent(
    val showTimer: Boolean,
    val weight: Float,
    val color: Color,
    val progress: Int,
    val trackColor: Color,
    val title: String?,
    val label: String,
    val subtitle: String,
    val valueText: String,
    val unit: String,
    val raceState: RaceState,
    val participant: Participant,
    val pageState: ParticipantStatus,
    val durationMs: Long,
    val isSelected: Boolean,
    val name: String?,
    val isLive: Boolean,
    val distance: String?,
    val time: String?,
)
{
    @Composable
    fun Content() {
        Column {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Children draw in the order they are declared, so the badge, declared last, is
                // painted over the ring and the avatar at the bottom-end corner.
                Box(contentAlignment = Alignment.BottomEnd) {
                    // weight is the ring's fill fraction, so 0.25f fills a quarter circle; a 54dp
                    // ring around the 44dp avatar leaves a 5dp gap on each side.
                    CircularProgressIndicator(
                        progress = weight,
                        modifier = Modifier.size(54.dp),
                        color = color,
                        strokeWidth = 2.dp,
                        backgroundColor = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
                    )
                    // Image, or the label when there is none, inside a round tinted background
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(44.dp)
                            .clip(RoundedCornerShape(22.dp))
                            .background(MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
                    ) {
                        // title is the Coil image model; a 22dp radius on a 44dp box clips to a
                        // full circle, so the cropped image fills a disc, and a null title shows
                        // label text instead.
                        if (title != null) {
                            AsyncImage(
                                model = title,
                                contentDescription = null,
                                contentScale = ContentScale.Crop,
                            )
                        } else {
                            Text(
                                text = label,
                                modifier = Modifier.align(Alignment.Center),
                                style = MaterialTheme.typography.h4,
                            )
                        }
                    }
                    StateBadge(Modifier.align(Alignment.BottomEnd), progress, trackColor)
                }
                // Padding of 12dp on each side of an empty Spacer makes a 24dp gap between the
                // ring and the text column.
                Spacer(Modifier.padding(12.dp))
                Column(Modifier.weight(1f)) {
                    Row {
                        // weight(1f) gives the value all the width the unit leaves, which pushes
                        // the unit to the row's end.
                        Text(
                            text = valueText,
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.h4,
                        )
                        Text(text = unit, style = MaterialTheme.typography.subtitle1)
                    }
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.subtitle1,
                    )
                }
            }
            Divider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
            // The lambda gets the target value, so while the fade runs the old and new copies each
            // render TimerStateContent for their own showTimer value.
            Crossfade(targetState = showTimer) {
                TimerStateContent(
                    raceState,
                    participant,
                    pageState,
                    durationMs,
                    isSelected,
                    name,
                    isLive,
                    distance,
                    time,
                ).Content(it)
            }
        }
    }
}
