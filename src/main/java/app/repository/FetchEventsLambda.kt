package app.repository

import app.active.ActiveEventHolder

/**
 * Nothing is written locally here, unlike the other participant operations.
 */
suspend fun ParticipantRepository.unfollowParticipant(eventId: Long) =
    participantApi.unfollowParticipant(eventId, ActiveEventHolder.activeEventId())
