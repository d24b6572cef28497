package status

/**
 * The tracking status of a participant during a race (see Participant.getStatus()).
 */
interface ParticipantStatus
