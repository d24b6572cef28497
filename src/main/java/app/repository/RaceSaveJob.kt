/*
 * Fetches a race's replay passings for the active event, stores them as one ParticipantPassings
 * record, then returns them.
 */
package app.repository

import event.ActiveEventHolder
import app.event.model.ParticipantPassings
import app.data.dao.insertParticipantPassings
import nu.veldezo.event_core.data.model.ReplayPassing

internal class RaceSaveJob(
    private val owner: LivePassingRepository,
    private val raceId: Long
) {
    suspend fun run(): List<ReplayPassing> {
        return owner.livePassingApi.getReplayPassings(raceId, ActiveEventHolder.eventId).apply {
            // The record's participantId holds raceId; apply returns the fetched list after
            // storing it.
            owner.participantPassingsDao.insertParticipantPassings(
                ParticipantPassings(participantId = raceId, passings = this)
            )
        }
    }
}
