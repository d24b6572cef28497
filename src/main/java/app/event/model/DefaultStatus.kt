package app.event.model

import status.ParticipantStatus

/**
 * No live position: the race has not started or is over (INACTIVE), or it is running without GPS
 * (ACTIVE).
 */
enum class DefaultStatus : ParticipantStatus {
    INACTIVE,
    ACTIVE,
}
