package app.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import extensions.combine
import profile.ProfileSetupCallback

/**
 * The GPS page's status: location on and permission granted, paired, turned into a GpsStatus by
 * ProfileSetupCallback case 2 (not enabled, not connected, or done). Built on each read; the GPS
 * page reads it once per view.
 */
val ProfileSetupGpsViewModel.gpsEvent: LiveData<Any?>
    get() = isEnabled.combine(isConnected).map { ProfileSetupCallback(2, this).invoke(it) }
