/*
 * Wraps one of five tracking-map actions in a function object, picked by the integer type given at
 * construction. invoke dispatches on that type and returns Unit in every case except 1, which
 * returns a new LocationStateTracker built from the fragment's context.
 */
package app.tracking

import androidx.lifecycle.viewModelScope
import app.repository.formatDate
import kotlinx.coroutines.launch
import app.feedback.LocationStateTracker
import com.google.android.gms.maps.model.LatLng
import app.navigation.navigateSafe
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class TrackingMapAction(
    val fragment: TrackingMapFragment,
    val type: Int
) : () -> Any {

    override fun invoke(): Any {
        val fragment = fragment
        when (type) {
            0 -> {
                // Zoom to the route of the selected race
                val race = fragment.trackingViewModel.raceIdLive.value as Race?
                if (race != null) {
                    // Each timeline point becomes a LatLng so the map can frame the whole route;
                    // with no race selected, nothing happens.
                    fragment.fitMapToBounds(race.timelineList.map { LatLng(it.latitude, it.longitude) })
                }
                return Unit
            }

            1 -> {
                val context = fragment.requireContext()
                return LocationStateTracker(context)
            }

            2 -> {
                val viewModel = fragment.secondaryViewModel
                val callback = TrackingCallback(fragment, 20)
                // The update job runs in the view model's scope, so it is cancelled when that view
                // model is cleared, not when this action finishes.
                viewModel.viewModelScope.launch { viewModel.trackingUpdateJob(callback) }
                return Unit
            }

            3 -> {
                // The fragment's removeLocationUpdates is passed as a reference, so the view model
                // decides when to call it.
                fragment.secondaryViewModel.stopTracking(fragment::removeLocationUpdates)
                return Unit
            }

            else -> {
                // Open the weather info for the current day
                val navController = fragment.stateHolder
                // Truncating to days sets hours, minutes, seconds and milliseconds to zero, so the
                // time part always reads 00:00:00.000 with a literal Z suffix.
                val time = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
                val timestamp = formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", time)
                navController.navigateSafe(ActionTrackingMapToCurrentWeatherInfo(timestamp))
                return Unit
            }
        }
    }
}
