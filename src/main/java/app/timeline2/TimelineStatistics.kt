/*
 * Draws a statistics header in Compose as a padded, full-width column with an optional title, the
 * statistic strings in a wrapping row, and an optional gap at the bottom. showStatistics builds
 * the column and passes the item list to showStatisticsItems.
 */
package app.timeline2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.data.model.TimelineHeaderComponent

object TimelineStatistics {

    @Composable
    fun showStatistics(
        modifier: Modifier = Modifier,
        statistics: TimelineHeaderComponent.Statistics,
        withNavigationButton: Boolean,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth(1.0F)
                .padding(16.dp)
        ) {
            val title = statistics.title
            // The title can be null; without one, the items start at the top of the column.
            if (title != null) {
                Text(title, style = MaterialTheme.typography.subtitle1)
            }

            showStatisticsItems(statistics.items)

            // When a navigation button is shown, a 16dp spacer adds room after the items.
            if (withNavigationButton) {
                Spacer(modifier.height(16.dp))
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun showStatisticsItems(statisticsItems: List<String>) {
        // FlowRow moves items onto a new line when they don't fit and spreads each line evenly.
        FlowRow(
            modifier = Modifier.fillMaxWidth(1.0F),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            statisticsItems.forEach {
                Text(it)
            }
        }
    }
}
