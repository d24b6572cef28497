/*
 * A single click listener class serves many map buttons and picks its branch by the action number
 * fixed at construction, not by the clicked view. Branches use the fragment's trackingViewModel,
 * secondaryViewModel or stateHolder. They navigate, log analytics events, request location, toggle
 * markers, pass follow-up actions to onLocationPermissionResult, show a dialog or Compose content,
 * or launch view-model jobs. Those jobs run in viewModelScope, so they outlive the click and end
 * when that view model is cleared. Any action outside 0 to 13 goes to the branch that clears focus
 * or reloads the race.
 */
package app.tracking

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.EventProperties
import app.compose.showComposeContent
import app.ui.compose.MapActionLambda
import theme.AppTheme
import app.ui.AlertDialogBuilder
import app.mapdata.RaceHighlightStop
import app.location.LocationHelper
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.navigateSafe
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** Click handler for the buttons of the tracking map; [action] selects which button it serves. */
internal class TrackingClickListener(
    private val fragment: TrackingMapFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = this.fragment
        when (action) {
            0 -> {
                fragment.stateHolder.navigateUp()
            }

            // Logs the click before navigating; action 10 runs the same code.
            1 -> {
                val tracker = fragment.trackingViewModel.analytics
                tracker.sender.track(AnalyticsEvent("live_tracking_click_following", EventProperties()))
                fragment.stateHolder.navigateSafe(ActionOnlyNavDirections(R.id.action_tracking_map_to_favoritesFragment))
            }

            2 -> {
                // The highlight is cleared before the location request starts, and the
                // TrackingCallback receives the result.
                fragment.trackingViewModel.setCurrentHighlightId(null)
                // requireContext throws IllegalStateException when the fragment has no context
                // attached.
                val context: Context = fragment.requireContext()
                LocationHelper.requestLocation(
                    context,
                    TrackingCallback(fragment, 17)
                )
            }

            3 -> {
                val viewModel = fragment.trackingViewModel
                val tracker = viewModel.analytics
                tracker.sender.track(AnalyticsEvent("live_tracking_click_toggle_markers", EventProperties()))
                val toggle = viewModel.markersVisible
                // A null value counts as false, so the first click on an unset toggle sets it to
                // true, and each later click flips it.
                val current: Boolean? = toggle.value as Boolean?
                toggle.value = !(current ?: false)
            }

            4 -> {
                // Passes true as the permission result directly; 0 != 0 evaluates to false, and
                // that false is what StartGpsTrackingAction receives.
                fragment.onLocationPermissionResult(
                    true,
                    StartGpsTrackingAction(fragment, 0 != 0)
                )
            }

            5 -> {
                val viewModel = fragment.secondaryViewModel
                val callback = TrackingCallback(fragment, 18)
                // The job is launched and not awaited, so onClick returns at once.
                viewModel.viewModelScope.launch {
                    viewModel.trackingSyncJob(
                        callback
                    )
                }
            }

            6 -> {
                fragment.onLocationPermissionResult(
                    true,
                    TrackingMapAction(fragment, 2)
                )
            }

            7 -> {
                val context: Context = fragment.requireContext()
                val builder = AlertDialogBuilder(context)
                builder.setTitle(R.string.stop_gps_dialog_title)
                builder.setMessage(R.string.stop_gps_dialog_message)
                builder.setNeutralButton(R.string.general_cancel)
                // 0x3 and 0x1f evaluates to 3; of the two buttons, only the finish button is given
                // a listener here.
                builder.setSecondaryButton(
                    R.string.general_finish,
                    GpsDialogClickListener(
                        fragment,
                        0x3 and 0x1f
                    )
                )
                builder.show()
            }

            8 -> {
                val viewModel = fragment.secondaryViewModel
                val participant = viewModel.participant.value as Participant?
                if (participant != null) {
                    viewModel.viewModelScope.launch {
                        viewModel.participantLoadJob(
                            participant
                        )
                    }
                }
            }

            9 -> {
                fragment.onLocationPermissionResult(
                    true,
                    TrackingMapAction(fragment, 3)
                )
            }

            10 -> {
                val tracker = fragment.trackingViewModel.analytics
                tracker.sender.track(AnalyticsEvent("live_tracking_click_following", EventProperties()))
                fragment.stateHolder.navigateSafe(ActionOnlyNavDirections(R.id.action_tracking_map_to_favoritesFragment))
            }

            11 -> {
                val viewModel = fragment.secondaryViewModel
                viewModel.viewModelScope.launch {
                    viewModel.trackingLoadJob()
                }
            }

            12 -> {
                // This action string equals Settings.ACTION_LOCATION_SOURCE_SETTINGS and opens the
                // system location settings.
                fragment.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
            }

            13 -> {
                // The dismiss callback from showComposeContent goes to MapActionLambda, giving the
                // shown content a way to close itself.
                showComposeContent(fragment) { dismiss -> AppTheme(false) { MapActionLambda(9, fragment, dismiss).Content() } }
            }

            else -> {
                val viewModel = fragment.trackingViewModel
                // Focus is checked first, so a click either clears focus and emits
                // RaceHighlightStop or, when unfocused with a loaded non-null race, reloads the
                // race map, and never does both.
                if (viewModel.isFocused) {
                    viewModel.isFocused = 0x0 != 0
                    viewModel.weatherFlow.value = RaceHighlightStop
                } else if (viewModel.isRaceLoaded) {
                    val race = viewModel.race.value as Race?
                    if (race != null) {
                        viewModel.viewModelScope.launch { viewModel.RaceMapLoader(race) }
                    }
                }
            }
        }
    }
}
