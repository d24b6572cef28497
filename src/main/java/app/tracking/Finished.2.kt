package app.tracking

import nu.veldezo.event_core.data.model.Participant

/**
 * Same flag set as RaceInitialState; only the carried participant differs.
 */
data class ParticipantFinishedState(val participant: Participant) : GpsState(true, false, false, false, false, false, false, true)
