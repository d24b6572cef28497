/*
 * Routes the route map's permission results, toolbar and bottom-navigation taps, info-window taps
 * and window insets to one RouteMapFragment, with kind choosing how a permission result is
 * handled. Toolbar and bottom navigation share one handler that logs an analytics event and then
 * navigates with the current race id. Info-window taps push the chosen point of interest into the
 * view model's refreshRequests. For timing loops, that point is found among the poi markers
 * RouteMapUpdater keeps in viewModel.listeners. The insets listener copies the left, top and right
 * insets into the margins of binding.content.
 */
package app.ui.compose

import android.Manifest
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsEvent
import analytics.EventProperties
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.navigation.NavigationBarView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.ui.AlertDialogBuilder
import app.navigation.navigateSafe
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.feature.route.RouteMapFragment

/**
 * kind only matters to onActivityResult. With 0 the result must give precise location, and a
 * refusal is explained to the user. Any other value accepts some location permission and stays
 * silent when refused.
 */
class RouteMapCallbacks(
    private val kind: Int,
    private val fragment: RouteMapFragment,
) :
    ActivityResultCallback<Map<String, Boolean>>,
    GoogleMap.OnInfoWindowClickListener,
    Toolbar.OnMenuItemClickListener,
    NavigationBarView.OnItemSelectedListener,
    OnApplyWindowInsetsListener {

    // The bottom navigation of the route map serves the same items as the toolbar menu.
    override fun onNavigationItemSelected(item: MenuItem): Boolean = onMenuItemClick(item)

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The mask 519 selects which inset types are read; only their left, top and right sides
        // are applied, so the bottom edge keeps its own margin.
        val bars = insets.getInsets(519)
        val toolbar = fragment.binding.content
        val lp = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = bars.left
        lp.rightMargin = bars.right
        lp.topMargin = bars.top
        // Assigning layoutParams back is what requests a new layout; editing lp alone would not
        // move the view.
        toolbar.layoutParams = lp
        return insets
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        when (kind) {
            0 -> {
                // granted is true if any requested permission came back granted. For example, fine
                // denied with coarse granted gives true, so the button can show as enabled while
                // the precise check below fails.
                val granted = result.values.any { isGranted -> isGranted }
                fragment.updateLocationButton(isGranted = granted)
                if (fragment.hasLocationPermission(checkPreciseLocation = true)) {
                    fragment.googleMap?.isMyLocationEnabled = true
                    fragment.startLocationUpdates()
                } else {
                    if (fragment.shouldShowRequestPermissionRationale(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                        ) ||
                        fragment.shouldShowRequestPermissionRationale(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                        )
                    ) {
                        fragment.showLocationRationale()
                    } else {
                        // With no rationale wanted for either permission, an app dialog is shown
                        // instead; its grant button is handled by RouteMapDialogClickListener with
                        // code 1.
                        AlertDialogBuilder(fragment.requireContext()).apply {
                            setIcon(R.drawable.ic_signal, null)
                            setTitle(R.string.route_gps_tracking_permission_rationale_title)
                            setMessage(R.string.route_gps_tracking_permission_rationale_message)
                            setPositiveButton(
                                R.string.gps_tracking_permission_rationale_grant,
                                RouteMapDialogClickListener(fragment, 1),
                            )
                            setNegativeButton(R.string.general_cancel)
                            show()
                        }
                    }
                }
            }

            else -> {
                val granted = result.values.any { it }
                fragment.updateLocationButton(isGranted = granted)
                // Unlike kind 0, a coarse-only grant is enough here, and a refusal ends with just
                // the button update.
                if (fragment.hasLocationPermission(checkPreciseLocation = false)) {
                    fragment.googleMap?.isMyLocationEnabled = true
                    fragment.startLocationUpdates()
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.close -> fragment.preferences.popBackStack()
            R.id.race_select -> {
                fragment.viewModel.locationProvider.sender.track(
                    AnalyticsEvent(
                        name = "live_tracking_click_select_race",
                        properties = EventProperties(),
                    ),
                )
                // With no race selected, -1L is passed as the race id; the race detail action
                // below does the same.
                fragment.preferences.navigateSafe(
                    RouteMapToRaceListAction(
                        fragment.viewModel.raceIdFlow.value?.id ?: -1L,
                    ),
                )
            }

            R.id.race_detail -> {
                fragment.viewModel.locationProvider.sender.track(
                    AnalyticsEvent(
                        name = "live_tracking_click_race_info",
                        properties = EventProperties(),
                    ),
                )
                fragment.preferences.navigateSafe(
                    RouteMapToRaceDetailAction(
                        fragment.viewModel.raceIdFlow.value?.id ?: -1L,
                    ),
                )
            }
        }
        // Every item, including ids not matched above, is reported as handled.
        return true
    }

    override fun onInfoWindowClick(marker: Marker) {
        val tag = marker.tag
        when (tag) {
            is TimingLoop -> {
                // Find the marker placed at the same position as this timing loop
                val position = marker.position
                // Timing loop markers carry no poi, so the poi marker at exactly the same LatLng
                // is looked up. No match leaves refreshRequests unchanged, while a match whose tag
                // is not a Poi sets it to null.
                fragment.viewModel.listeners.find { it.position == position }?.let { match ->
                    fragment.viewModel.refreshRequests.value = match.tag as? Poi
                }
            }

            is Poi -> {
                fragment.viewModel.refreshRequests.value = tag
            }
        }
        return
    }
}
