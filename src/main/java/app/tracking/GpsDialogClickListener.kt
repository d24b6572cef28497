/*
 * Reacts to a button press on a location dialog of the tracking map screen, choosing the action
 * only from the caseIndex fixed at construction; the clicked button index i is never read.
 * Depending on that index it asks for location permissions, stores a GPS popup suppression time,
 * opens system settings, or stops or restarts GPS tracking through the TrackingMapFragment it
 * holds.
 */
package app.tracking

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.edit
import analytics.AnalyticsEvent
import analytics.EventProperties
import app.settings2.AppPreferences
import app.shortcut.ScreenTransform
import app.extensions.putPair
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import java.time.ZonedDateTime

class GpsDialogClickListener(private val fragment: TrackingMapFragment, private val caseIndex: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (caseIndex) {
            0 -> {
                if (!fragment.hasLocationPermission(
                        true
                    )) {
                    fragment.settingsPermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }
            }
            1 -> {
                // Stores an epoch-millisecond instant 120 minutes ahead, e.g. a press at 12:00
                // stores 14:00, before the settings or stop step runs.
                AppPreferences.defaultPreferences.edit {
                    putPair(
                        "disabled_gps_popup_time" to
                            ZonedDateTime.now().plusMinutes(120).toInstant().toEpochMilli()
                    )
                }
                // GPS off sends the user to location settings; GPS on stops tracking, handing the
                // fragment's removeLocationUpdates over as the callback.
                if (!fragment.gpsChecker.isGpsEnabled(
                        fragment.requireContext()
                    )) {
                    fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } else {
                    fragment.secondaryViewModel.stopGpsTracking(fragment::removeLocationUpdates)
                }
            }
            2 -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts(
                        "package",
                        fragment.requireContext().packageName,
                        null
                    )
                }
                fragment.startActivity(intent)
            }
            3 -> {
                fragment.secondaryViewModel.performGpsStop(ScreenTransform(24))
            }
            4 -> {
                fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            else -> {
                // Any other index, negative included, logs the restart event before running the
                // permission result path with a start-tracking action.
                fragment.analytics.sender.track(
                    AnalyticsEvent("live_tracking_click_gps_restart", EventProperties(null, 3))
                )
                fragment.onLocationPermissionResult(true, StartGpsTrackingAction(fragment, true))
            }
        }
    }
}
