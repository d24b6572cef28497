/*
 * Started GpsState for a participant, whose fixed flags swap the second and third flags of
 * PausedState.
 */
package app.tracking

import nu.veldezo.event_core.data.model.Participant

data class StartedState(val participant: Participant, override val gpsEnabled: Boolean) : GpsState(false, true, false, true, true, false, gpsEnabled, false) {
    override fun toString(): String = "Started(participant=$participant, gpsEnabled=$gpsEnabled)"
}
