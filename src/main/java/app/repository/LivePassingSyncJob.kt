/*
 * Fetches the latest passings of followed participants for the active event, replaces every stored
 * passing with them, hands their participants to notifyParticipants, then returns the fetched
 * list.
 */
package app.repository

import event.ActiveEventHolder
import app.data.dao.clear
import app.data.dao.insertAll
import app.data.dao.notifyParticipants
import nu.veldezo.event_core.data.model.LivePassing

internal class LivePassingSyncJob(
    private val repository: LivePassingRepository
) {
    suspend fun run(): List<LivePassing> {
        return repository.livePassingApi.getFollowingLastPassings(eventId = ActiveEventHolder.eventId)
            .also {
                // Clearing before the insert keeps passings missing from the new response from
                // staying stored.
                repository.livePassingDao.clear()
                repository.livePassingDao.insertAll(it)
                notifyParticipants(repository.participantDao, it.map { p -> p.participant })
            }
    }
}
