package app.purchase

import nu.veldezo.event_core.data.model.Participant

/**
 * Pairs a participant with a display color
 */
data class ParticipantWithColor(val participant: Participant, val color: Int)
