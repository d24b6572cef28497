package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.fragment.app.Fragment
import app.tracking.MapModeChangeHandler
import app.ui2.UiHelpers
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * The map options sheet FragmentComposeLambda shows for the route map's info button (kind 0) and
 * the tracking map's options button (kind 3, built with kind 9 here): the map type and camera
 * pickers (UiHelpers.MapTypeSelector). A choice is applied to the fragment's map by
 * MapCallbackLambda (route) or MapModeChangeHandler (tracking), which then run [dismiss].
 */
class MapActionLambda private constructor(
    private val kind: Int,
    private val fragment: Fragment,
    private val dismiss: () -> Unit,
) {
    constructor(fragment: RouteMapFragment, dismiss: () -> Unit) : this(0, fragment as Fragment, dismiss)

    constructor(kind: Int, fragment: TrackingMapFragment, dismiss: () -> Unit) : this(kind, fragment as Fragment, dismiss)

    @Composable
    fun Content() {
        val target = fragment
        if (target is RouteMapFragment) {
            val viewMode by target.viewModel.viewMode.collectAsState()
            UiHelpers.MapTypeSelector(
                selectedViewMode = viewMode,
                selectedMapType = target.mapType,
                onViewModeSelected = { MapCallbackLambda(target, dismiss, 0)(it) },
                onMapTypeSelected = { MapCallbackLambda(target, dismiss, 1)(it) },
            )
        } else {
            target as TrackingMapFragment
            val viewModeFlow = remember(target) { target.trackingViewModel.mapController.mapViewMode.asFlow() }
            val viewMode by viewModeFlow.collectAsState(MapViewMode.TOP_DOWN)
            UiHelpers.MapTypeSelector(
                selectedViewMode = viewMode,
                selectedMapType = target.mapType,
                onViewModeSelected = { MapModeChangeHandler(target, dismiss, 0)(it) },
                onMapTypeSelected = { MapModeChangeHandler(target, dismiss, 1)(it) },
            )
        }
    }
}
