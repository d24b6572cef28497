package participant.detail

import nu.veldezo.event_core.data.model.LivePassing

/** The participant's live passings and the expected arrival time as text (null when unknown). */
data class PassingsState(val passings: List<LivePassing>, val arrivalTime: String?)
