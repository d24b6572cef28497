package app.ui.compose

import nu.veldezo.event_core.feature.route.RouteMapFragment

/**
 * Actions the route map hands to its helpers, chosen by kind (the route map's counterpart of
 * TrackingMapProvider). Kind 1 runs when the race preview (markers.MapMarkerManager) ends or is
 * cancelled: the preview is no longer running, so the replay button's next click starts a new one
 * (RouteMapClickHandler 3) and the button shows the play icon again (RouteMapUpdater 2, null).
 */
class RouteMapProvider(
    private val fragment: RouteMapFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            else -> {
                fragment.viewModel.mapReady = false
                fragment.viewModel.mapState.value = null
            }
        }
        return Unit
    }
}
