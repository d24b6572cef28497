package app.event.model

import status.ParticipantStatus

/**
 * The participant is tracked by the phone's GPS.
 */
object GpsStatus : ParticipantStatus
