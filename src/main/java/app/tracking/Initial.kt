package app.tracking

import nu.veldezo.event_core.data.model.Race

/**
 * Starting state for a race, with the same flag set as Finished.
 */
data class Initial(val race: Race) : GpsState(true, false, false, false, false, false, false, true)
