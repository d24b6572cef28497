package app.event.model

import status.ParticipantStatus

/**
 * The participant paused their own GPS tracking.
 */
object PausedStatus : ParticipantStatus
