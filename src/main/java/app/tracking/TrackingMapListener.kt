package app.tracking

import android.Manifest
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.navigation.NavigationBarView
import androidx.activity.result.ActivityResultCallback
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import map.FlagResetRunnable
import app.navigation.navigateSafe
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import app.ui.AlertDialogBuilder

/**
 * One listener object serves several callback roles; type selects the branch in b, where 1 is the
 * silent path and anything else is the interactive path.
 */
class TrackingMapListener(
    val fragment: TrackingMapFragment,
    val type: Int
) : GoogleMap.OnCameraMoveStartedListener, ActivityResultCallback<Map<String, Boolean>>, OnApplyWindowInsetsListener,
    NavigationBarView.OnItemSelectedListener, GoogleMap.OnInfoWindowClickListener {

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Returning the insets unchanged lets child views still receive and consume them after the
        // content margins are set.
        val insets = windowInsets.getInsets(519)

        // Only left, right and top are applied, so the bottom edge keeps its original margin.
        fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = insets.left
            rightMargin = insets.right
            topMargin = insets.top
        }

        return windowInsets
    }

    // Location permission result
    override fun onActivityResult(result: Map<String, Boolean>) {
        // Permission state is read back from the fragment, so the cast map of results is not
        // consulted.
        val fragment = fragment
        val permissions = result as Map<*, *>
        when (type) {
            1 -> {
                // With type 1, a denied permission is ignored with no dialog, and location updates
                // only start when the GPS state is known and enabled.
                if (fragment.hasLocationPermission(false)) {
                    // Set location UI
                    fragment.map?.isMyLocationEnabled = true

                    val gpsState = fragment.secondaryViewModel.gpsState.value as GpsState?
                    if (gpsState != null && gpsState.gpsEnabled) {
                        fragment.startLocationUpdates()
                    }
                }
            }

            else -> {
                if (!fragment.hasLocationPermission(true)) {
                    // When neither fine nor coarse location may show a rationale, this builds a
                    // dialog whose grant button goes through GpsDialogClickListener with type
                    // 2; otherwise the fragment's own rationale dialog is shown.
                    if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) &&
                        !fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                    ) {
                        val context = fragment.requireContext()
                        val builder = AlertDialogBuilder(context)
                        builder.setIcon(R.drawable.ic_signal, null)
                        builder.setTitle(R.string.gps_tracking_permission_rationale_title)
                        builder.setMessage(R.string.gps_tracking_permission_rationale_message)
                        builder.setPositiveButton(
                            R.string.gps_tracking_permission_rationale_grant,
                            GpsDialogClickListener(fragment, 2)
                        )
                        builder.setNegativeButton(R.string.general_cancel)
                        builder.show()
                    } else {
                        fragment.showLocationRationaleDialog()
                    }
                } else {
                    // Set location UI
                    fragment.map?.isMyLocationEnabled = true

                    // Start location updates when GPS is enabled, otherwise check the location settings first
                    val gpsState = fragment.secondaryViewModel.gpsState.value as GpsState?
                    if (gpsState != null) {
                        // A null GPS state does nothing here; a disabled one asks for a location
                        // settings check before updates can start.
                        if (gpsState.gpsEnabled) {
                            fragment.startLocationUpdates()
                        } else {
                            fragment.checkLocationSettings(false, LocationSettingsCallback(fragment, false))
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning true marks every item as handled, including ids that match no branch.
     */
    override fun onNavigationItemSelected(it: MenuItem): Boolean {
        val itemId = it.itemId
        val fragment = fragment
        if (itemId == R.id.close) {
            fragment.stateHolder.o()
        } else if (itemId == R.id.race_select) {
            // Go to the race list
            fragment.trackingViewModel.routeTracker.logSelectRaceClicked()
            val navController = fragment.stateHolder
            // A missing race is passed on as -1L, so the destination must accept that value for no
            // selection.
            val race = fragment.trackingViewModel.raceIdLive.value as Race?
            navController.navigateSafe(ActionTrackingMapToRaceList(race?.id ?: -1L))
        } else if (itemId == R.id.race_detail) {
            // Go to the race detail
            fragment.trackingViewModel.routeTracker.logRaceInfoClicked()
            val navController = fragment.stateHolder
            val race = fragment.trackingViewModel.raceIdLive.value as Race?
            navController.navigateSafe(ActionTrackingMapToRaceDetail(race?.id ?: -1L))
        }

        return true
    }

    override fun onCameraMoveStarted(reason: Int) {
        // Only reason 1 marks the move as made by the user; other camera moves leave the flag as
        // it is.
        if (reason == 1) {
            // Remember the camera move and reset the flag after 10 seconds
            val interaction = fragment.trackingViewModel.mapController
            interaction.isBusy = true
            interaction.lastMoveTime = System.currentTimeMillis()
            val handler = interaction.handler
            // Pending resets are cleared first, so repeated moves keep pushing the 10 second reset
            // forward instead of stacking several resets.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(FlagResetRunnable(interaction, 0), 10000L)
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
        val tag = marker.tag
        val fragment = fragment
        if (tag is Participant) {
            // Selecting a participant clears the POI selection, so both are never selected at
            // once.
            fragment.trackingViewModel.selectPoi(null)
            fragment.trackingViewModel.selectParticipantOnMap(tag.participantId)
        } else if (tag is TimingLoop) {
            // Select the marker that sits at the same position as the timing loop
            val viewModel = fragment.trackingViewModel
            val position = marker.position
            // Matching is by exact position equality, so a marker that is off by even a tiny
            // amount is not found and nothing is selected.
            val poiMaker: Marker? = viewModel.participantMarkers.find { it.position == position }

            if (poiMaker != null) {
                fragment.trackingViewModel.selectPoi(poiMaker.tag as? Poi)
            }
        } else if (tag is Poi) {
            fragment.trackingViewModel.selectPoi(tag)
        }
    }
}
