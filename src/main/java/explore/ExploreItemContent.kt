/*
 * Draws one lazy-list item by index for a type code: type 0 renders a clickable forecast day card,
 * and any other type renders an event row. Both branches build their click handler as an
 * ExploreAsyncAction held in remember, so recomposition reuses the same instance until the item or
 * its target changes.
 */
package explore

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import common.ForecastDayCard
import components.EventRow
import format.formatWithPattern
import format.formatWithStyle
import java.time.format.FormatStyle
import app.event.model.DailyForecast
import model.EventItem
import nu.veldezo.event_core.feature.explore.ExploreFragment

/** Item content for forecast days and event rows. */
class ExploreItemContent(
    val items: List<*>,
    val fragment: Any?,
    val type: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun render(index: Int) {
        when (type) {
            0 -> {
                val forecast = items[index] as DailyForecast
                // In this branch the second constructor argument must be the explore fragment, and
                // action type 0 navigates to that day's forecast.
                val exploreFragment = fragment as ExploreFragment
                val onClick = remember(exploreFragment, forecast) {
                    ExploreAsyncAction(0, exploreFragment, forecast)
                } as () -> Unit
                ForecastDayCard(
                    Modifier.clickable(onClick = onClick),
                    formatWithPattern("EEE dd", forecast.date),
                    forecast.primaryText(),
                    forecast.secondaryText(),
                    forecast.weatherType.iconRes,
                )
            }
            else -> {
                val item = items[index] as EventItem
                val title = item.title
                val typeLabel = stringResource(item.type.stringRes)
                val start = item.start
                // A missing start or end shows the literal text N/A instead of a formatted date.
                val startText = if (start != null) formatWithStyle(start, FormatStyle.MEDIUM) else "N/A"
                val end = item.end
                val endText = if (end != null) formatWithStyle(end, FormatStyle.MEDIUM) else "N/A"
                // In this branch the second constructor argument is a click callback, not a
                // fragment, and action type 5 calls it with the item's id.
                val onItemClick = fragment as (Any?) -> Any?
                val onClick = remember(onItemClick, item) {
                    ExploreAsyncAction(5, onItemClick, item)
                } as () -> Unit
                EventRow(title, typeLabel, item.image, startText, endText, onClick)
            }
        }
    }
}
