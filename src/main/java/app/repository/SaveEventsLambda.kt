package app.repository

import event.ActiveEventHolder
import app.event.model.ParticipantSplits

// Fetches the splits of a participant and caches them locally.
suspend fun ParticipantRepository.saveEvents(eventId: Long): List<EventData> {
    // The cache write runs only after the fetch returns, so a failed request leaves the cached
    // splits untouched.
    return participantApi.getSplits(eventId, ActiveEventHolder.activeEventId())
        .also { participantSplitsDao.insertParticipantSplits(ParticipantSplits(eventId, it)) }
}
