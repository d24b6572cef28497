/*
 * Handles clicks on the route map's buttons, with kind picking the action. The actions are: close
 * the screen, toggle the route, open a compose sheet, start or stop the race highlight replay, or
 * follow the user's location. Each branch acts on the fragment's view model or views directly. The
 * location branch checks, in order, rationale, permission and GPS before switching to chase mode,
 * so each click performs at most one of these steps.
 */
package app.ui.compose

import android.Manifest
import android.view.View
import analytics.AnalyticsEvent
import analytics.EventProperties
import androidx.lifecycle.viewModelScope
import app.compose.showComposeContent
import theme.AppTheme
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.ui.AlertDialogBuilder
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.tracking.MapViewMode
import app.mapdata.RaceHighlightStop

class RouteMapClickHandler(
    private val kind: Int,
    private val fragment: RouteMapFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.preferences.popBackStack()
            }

            1 -> {
                fragment.viewModel.let { model ->
                    model.locationProvider.sender.track(
                        AnalyticsEvent(
                            name = "live_tracking_click_toggle_markers",
                            properties = EventProperties(),
                        ),
                    )
                    val mutableFlow = model.routeVisible
                    // A null routeVisible counts as false, so the first tap sets it to true.
                    val value = mutableFlow.value ?: false
                    mutableFlow.value = !value
                }
            }

            2 -> {
                // The dismiss callback supplied by showComposeContent is passed on to
                // MapActionLambda.
                showComposeContent(fragment) { dismiss -> AppTheme(false) { MapActionLambda(fragment, dismiss).Content() } }
            }

            3 -> {
                fragment.viewModel.let { model ->
                    if (model.mapReady) {
                        model.mapReady = false
                        model.mapState.value = RaceHighlightStop
                    } else if (!model.isActive) {
                    } else {
                        model.raceIdFlow.value?.let {
                            model.loadRacePois(it)
                        }
                    }
                }
            }

            else -> {
                val isGranted = fragment.hasLocationPermission(checkPreciseLocation = true)
                val isRationale =
                    fragment.shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    ) || fragment.shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
                val isGpsDisabled = !fragment.locationTracker.isGpsEnabled(fragment.requireContext())
                when {
                    // A pending rationale wins over every other case, even when GPS is off.
                    isRationale -> {
                        fragment.showLocationRationale()
                    }

                    !isGranted -> {
                        if (fragment.hasLocationPermission(checkPreciseLocation = true)) {
                        } else {
                            // Fine and coarse location are requested together in one launch.
                            fragment.locationSettingsLauncher.launch(
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                ),
                            )
                        }
                    }

                    isGpsDisabled -> {
                        // Reached only with permission held and no rationale pending; the enable
                        // button is handled by RouteMapDialogClickListener with code 2.
                        AlertDialogBuilder(fragment.requireContext()).apply {
                            setIcon(R.drawable.ic_signal, null)
                            setTitle(R.string.profile_setup_gps_enable_gps)
                            setMessage(R.string.profile_setup_gps_description)
                            setPositiveButton(
                                R.string.profile_setup_gps_enable_gps,
                                RouteMapDialogClickListener(fragment, 2),
                            )
                            setNegativeButton(R.string.general_cancel)
                            show()
                        }
                    }

                    else -> {
                        // Chase mode is set only once permission is held, no rationale is pending
                        // and GPS is on.
                        fragment.setMapViewMode(MapViewMode.CHASE)
                    }
                }
            }
        }
        return
    }
}
