package app.tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import app.ui2.UiHelpers
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import theme.AppTheme

/**
 * The tracking map's options sheet (the map options button): the map type and the camera mode;
 * a choice is applied by MapModeChangeHandler, which then closes the sheet with [dismiss].
 */
@Composable
fun TrackingMapOptions(fragment: TrackingMapFragment, dismiss: () -> Unit) {
    AppTheme(false) {
        val viewModeFlow = remember { fragment.trackingViewModel.mapController.mapViewMode.asFlow() }
        val viewMode by viewModeFlow.collectAsState(MapViewMode.TOP_DOWN)
        UiHelpers.MapTypeSelector(
            selectedViewMode = viewMode,
            selectedMapType = fragment.mapType,
            onViewModeSelected = { MapModeChangeHandler(fragment, dismiss, 0)(it) },
            onMapTypeSelected = { MapModeChangeHandler(fragment, dismiss, 1)(it) },
        )
    }
}
