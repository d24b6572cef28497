/*
 * Sends an unfollow request with the given id and the active event's id.
 */
package app.repository

import event.ActiveEventHolder

suspend fun ParticipantRepository.unfollowParticipant(eventId: Long) =
    participantApi.unfollowParticipant(eventId, ActiveEventHolder.activeEventId())
