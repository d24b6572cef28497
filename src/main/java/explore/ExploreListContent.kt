/*
 * Fills a lazy list according to a type code and reads state and owner differently for each. Type
 * 0 is the forecast row, with state a ForecastState and owner the explore fragment. Type 1 is a
 * row of dates, with state the selected date and owner a callback. Any other type lists options,
 * with state a callback and owner the selected option.
 */
package explore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import calendar.DateItemContent
import java.time.ZonedDateTime
import keys.IndexedKeyLambda
import model.Option
import nu.veldezo.event_core.feature.explore.ExploreFragment
import selection.OptionItemContent
import selectors.KeySelectorLambda

/** Lazy list contents: the forecast row of the explore screen, a row of dates and a column of options. */
class ExploreListContent(
    val items: List<*>,
    val state: Any?,
    val owner: Any?,
    val type: Int,
) : (LazyListScope) -> Unit {

    /**
     * Builds the forecast row variant, fixing the type code at 0 and reordering the arguments for
     * the primary constructor.
     */
    constructor(state: ForecastState, items: List<*>, fragment: ExploreFragment) : this(items, state, fragment, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        when (type) {
            // While loading, the forecast items are ignored and placeholders are drawn instead.
            0 -> if ((state as ForecastState).isLoading) {
                // Six placeholder boxes while the forecast is loading
                val placeholders = (1..6).toList()
                val content = ExploreItemColumnContent(placeholders, 0)
                // No key lambda is given, so items are keyed by position. The content-type lambda
                // reads the item at the index and returns null, so every item shares one content
                // type.
                scope.items(placeholders.size, null, ExploreItemKeyLambda(placeholders, 0)) { index ->
                    content.render(index)
                }
            } else {
                val keySelector = KeySelectorLambda(18)
                val forecasts = items
                val content = ExploreItemContent(forecasts, owner as ExploreFragment, 0)
                // Loaded forecasts are keyed through IndexedKeyLambda with the key selector,
                // unlike the placeholders.
                scope.items(
                    forecasts.size,
                    IndexedKeyLambda(10, keySelector, forecasts),
                    ExploreItemKeyLambda(forecasts, 1),
                ) { index ->
                    content.render(index)
                }
            }
            1 -> {
                val dates = items
                // Each date cell is drawn by a tracked composable lambda that holds the dates, the
                // selected date and the selection callback.
                scope.items(
                    dates.size,
                    null,
                    ExploreItemKeyLambda(dates, 4),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        DateItemContent(dates, state as ZonedDateTime, owner as (Any?) -> Any?),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
            else -> {
                val options = items
                // OptionItemContent receives the option list twice, together with the selection
                // callback and the currently selected option.
                scope.items(
                    options.size,
                    null,
                    ExploreItemKeyLambda(options, 6),
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        OptionItemContent(options, state as (Any?) -> Any?, owner as Option, options),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
        }
    }
}
