package app.event.model

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import status.ParticipantStatus

/**
 * The participant is tracked by the phone's GPS.
 */
object GpsStatus : ParticipantStatus {
    /** A fresh GPS position; older ones are tinted gps_outdated / gps_disabled by the callers. */
    override val type: Int get() = R.color.gps_enabled
}
