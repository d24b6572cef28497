/*
 * Sets pendingState to the event's participant, preferring the cached row and syncing passings
 * only when none is cached; a null result leaves it unchanged.
 */
package app.main

import app.data.dao.getParticipant
import app.result.unwrap

internal suspend fun StartupViewModel.loadParticipantJob(eventId: Long) {
    val participantRepo = participantsRepository
    val cached = participantRepo.participantDao.getParticipant(eventId)
    val result = cached ?: participantRepo.syncParticipantPassings(eventId).unwrap()
    if (result != null) pendingState.value = result
}
