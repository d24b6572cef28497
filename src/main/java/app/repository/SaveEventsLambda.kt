package app.repository

import app.data.dao.insertParticipantSplits
import event.ActiveEventHolder
import app.event.model.ParticipantSplits
import nu.veldezo.event_core.data.model.Split
import nu.veldezo.event_core.data.model.SportSplits

// Fetches the splits of a participant and caches them locally.
@Suppress("UNCHECKED_CAST")
suspend fun ParticipantRepository.saveEvents(eventId: Long): List<SportSplits> {
    // The cache write runs only after the fetch returns, so a failed request leaves the cached
    // splits untouched. The participant_splits row holds the sport splits as they came (its insert
    // adapter and reader treat the list as SportSplits).
    return participantApi.getSplits(eventId, ActiveEventHolder.activeEventId())
        .also { participantSplitsDao.insertParticipantSplits(ParticipantSplits(eventId, it as List<Split>)) }
}
