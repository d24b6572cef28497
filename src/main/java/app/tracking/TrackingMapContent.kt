/*
 * Draws one of two Compose contents for the tracking map, picked by a selector fixed at
 * construction. Selector 0 collects the race state with lifecycle awareness and shows it as race
 * ticker content. Any other value shows screen content for the selected Poi, but only while a Poi
 * is selected and the weather summary state equals true. Both branches use AppTheme(false).
 */
package app.tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.state.CursorUtil
import theme.AppTheme
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingMapContent(
    private val fragment: TrackingMapFragment, private val selector: Int
) {
    @Composable
    fun Content() {
        when (selector) {
            0 -> {
                val raceStatus by fragment.trackingViewModel.raceState.collectAsStateWithLifecycle()

                AppTheme(false) {
                    RaceTickerContent(raceStatus, fragment)
                }
            }

            else -> {
                val context = LocalContext.current
                val selectedPoi = fragment.trackingViewModel.selectedPoi.collectAsStateWithLifecycle().value

                // The weather flag is only collected once there is something to show
                if (selectedPoi == null || CursorUtil.collectState(fragment.trackingViewModel.weatherSummary).value != true) {
                    return
                }

                AppTheme(false) {
                    ScreenContent(selectedPoi, context, fragment)
                }
            }
        }
    }
}
