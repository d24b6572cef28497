/*
 * Applies observed values to the route map by kind, casting each value to the type that kind
 * expects. Kind 0 redraws every poi marker from a PoiMarkersState and fills or hides the bottom
 * sheet. Kind 1 resets or redraws the route and then reuses kind 0 to put the markers back. Kind 2
 * starts or stops the race highlight replay, kind 3 moves the chase camera, kind 4 hands a race
 * list to the view model, and any other kind opens the newsletter popup. The markers are kept in
 * viewModel.listeners, which RouteMapCallbacks searches when an info window is tapped.
 */
package app.ui.compose

import android.content.res.ColorStateList
import android.location.Location
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.nav.NewsletterPopupAction
import kotlinx.coroutines.launch
import app.feedback.MapUtils
import app.navigation.navigateSafe
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.route.RouteMapFragment
import routestate.PoiMarkersState
import app.event.model.PreviewAction
import app.event.model.StartRacePreviewAction
import app.mapdata.RaceHighlightStop
import com.google.android.gms.maps.model.LatLng
import event.ActiveEventHolder
import com.google.android.material.color.MaterialColors

class RouteMapUpdater(
    private val kind: Int,
    private val fragment: RouteMapFragment,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as PoiMarkersState
                val button = fragment.binding.layersButton
                // The layers button takes the event's primary colour while markers are shown and
                // colorOnBackground while they are hidden.
                button.imageTintList = if (event.markersVisible) {
                    ActiveEventHolder.primaryColorStateList()
                } else {
                    ColorStateList.valueOf(
                        MaterialColors.getColor(button, R.attr.colorOnBackground),
                    )
                }
                // Old markers leave both the map and the list before redrawing, so listeners holds
                // only the markers of the latest state.
                fragment.viewModel.listeners.forEach(Marker::remove)
                fragment.viewModel.listeners.clear()
                event.pois.forEach { poi ->
                    val isActive = poi.toLatLng() == event.selectedPoi?.toLatLng()
                    // With no map yet, no marker is drawn or stored for this poi.
                    fragment.googleMap?.let { map ->
                        val marker = map.addMarker(
                            MarkerOptions().apply {
                                position(poi.toLatLng())
                                // The selected marker sits above all others, which share zIndex
                                // 600.
                                zIndex(if (isActive) Float.MAX_VALUE else 600f)
                                icon(
                                    MapUtils.createPoiMarkerIcon(
                                        fragment.requireContext(),
                                        poi,
                                        isActive,
                                    ),
                                )
                                anchor(.5f, 1f)
                                // The selected marker stays visible even with markers hidden;
                                // three pois with markersVisible false show only the selected one.
                                visible(event.markersVisible || isActive)
                            },
                        )
                        marker?.let {
                            // The poi tag lets info-window clicks recover the poi from the marker.
                            it.tag = poi
                            fragment.viewModel.listeners.add(it)
                        }
                    }
                }
                val selected = event.selectedPoi
                if (selected == null) {
                    fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                } else {
                    val sheet = fragment.binding.bottomSheet
                    val context = fragment.context
                    // Without an attached context the sheet is left as it was, neither filled nor
                    // expanded.
                    if (context != null) {
                        sheet.tvSecondary.text = selected.name
                        val subtitle = selected.formatDistance(context)
                        sheet.tvTertiary.apply {
                            text = subtitle
                            // Empty distance or address text hides its line instead of leaving a
                            // blank row.
                            isVisible = subtitle.isNotEmpty()
                        }
                        val description = selected.address
                        sheet.tvPrimary.apply {
                            text = description
                            isVisible = description.isNotEmpty()
                        }
                        fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }

            1 -> {
                // False resets state; true draws the selected race's route and timing loops, as the tracking map draws them.
                if (!(value as Boolean)) {
                    fragment.viewModel.mapReady = false
                    fragment.viewModel.mapState.value = null
                    fragment.viewModel.routeFlow.value = null
                }
                else fragment.viewModel.raceIdFlow.value?.let { race ->
                    MapUtils.addTimelineOverlays(fragment.requireContext(), fragment.googleMap, race.timelineList, race.routePoints())
                    // Drawing the route cleared the map: the poi markers are drawn again.
                    fragment.viewModel.poiMarkers.value?.let { RouteMapUpdater(0, fragment)(it) }
                }
            }

            2 -> when (val state = value as PreviewAction?) {
                is StartRacePreviewAction -> {
                    val ticker = state.raceHighlights
                    val path = ticker.race.timelineList.map { LatLng(it.latitude, it.longitude) }
                    // Bounds are built only when the timeline has points, since building bounds
                    // from no points throws.
                    val latLngBounds = if (path.isNotEmpty()) {
                        LatLngBounds.Builder()
                            .apply {
                                path.forEach { latLng -> include(latLng) } // Add all points to the builder
                            }
                            .build()
                    } else {
                        null
                    }
                    // Use the center of the path's bounds or the first replay position
                    val center = latLngBounds?.center ?: ticker.highlights.first().toLatLng()
                    // With no ticker controller nothing replays, yet the icon below still switches
                    // to stop.
                    fragment.tickerController?.configure(ticker.highlights, center, ticker.race.timelineList)
                    fragment.binding.closeButton.setImageDrawable(fragment.requireContext().getDrawable(
                        R.drawable.ic_stop_circle_outline))
                }

                RaceHighlightStop -> {
                    fragment.tickerController?.cancel()
                    fragment.binding.closeButton.setImageDrawable(fragment.requireContext().getDrawable(
                        R.drawable.ic_play_circle_outline))
                }

                // A null preview action only resets the icon to play and leaves any ticker as it
                // is.
                null -> {
                    fragment.binding.closeButton.setImageDrawable(fragment.requireContext().getDrawable(
                        R.drawable.ic_play_circle_outline))
                }
            }

            3 -> fragment.updateChaseCamera(location = value as Location)
            4 -> {
                val model = fragment.viewModel
                model.pickRace(value as List<Race>)
            }
            else -> {
                value as Boolean
                // The Boolean's value does not change the outcome; the popup opens for both true
                // and false.
                fragment.preferences.navigateSafe(NewsletterPopupAction(true))
            }
        }
        return
    }
}
