package app.tracking

import nu.veldezo.event_core.data.model.Race

/**
 * Starting state for a race, with the same flag set as ParticipantFinishedState.
 */
data class RaceInitialState(val race: Race) : GpsState(true, false, false, false, false, false, false, true)
