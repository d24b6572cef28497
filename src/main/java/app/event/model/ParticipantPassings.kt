package app.event.model

import nu.veldezo.event_core.data.model.ReplayPassing

/**
 * Wrapper class for the passings of a participant that also contains the participant ID
 *
 * @param participantId ID of the participant
 * @param passings List of passings
 */
data class ParticipantPassings(val participantId: Long, val passings: List<ReplayPassing>)
