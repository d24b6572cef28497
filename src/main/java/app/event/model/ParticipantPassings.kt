package app.event.model

/**
 * Wrapper class for the passings of a participant that also contains the participant ID
 *
 * @param participantId ID of the participant
 * @param passings List of passings
 */
data class ParticipantPassings(val participantId: Long, val passings: List<Passing>)
