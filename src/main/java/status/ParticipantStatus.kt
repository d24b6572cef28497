package status

/**
 * The tracking status of a participant during a race (see Participant.getStatus()).
 */
interface ParticipantStatus {
    /** The colour resource the status is shown in (the compiled form reads it as colorRes). */
    val type: Int
}
