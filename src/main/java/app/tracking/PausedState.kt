/*
 * Paused GpsState for a participant: fixed flags plus the passed-in GPS flag, with a short
 * toString.
 */
package app.tracking

import nu.veldezo.event_core.data.model.Participant

data class PausedState(val participant: Participant, override val gpsEnabled: Boolean) : GpsState(false, false, true, true, true, false, gpsEnabled, false) {
    override fun toString(): String = "Paused(participant=$participant, gpsEnabled=$gpsEnabled)"
}
