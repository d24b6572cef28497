/*
 * Fetches the event's races with the requested include data and deletes stored races missing from
 * the response. It then stores the fetched races, either by inserting them directly or through
 * RaceSyncUtils, and returns them.
 */
package app.repository

import app.data.dao.deleteRacesNotIn
import app.data.dao.insertRaces
import app.db.helper.RaceSyncUtils
import nu.veldezo.event_core.data.model.Race

internal class RaceRoutesSyncJob(
    private val repository: RaceRepository,
    private val eventId: Long,
    private val routes: String,
    private val forceRefresh: Boolean,
) {
    suspend fun run(): List<Race> {
        val races = repository.raceApi.getRacesIncluding(
            eventId = eventId,
            include = routes,
        )

        // Runs before storing, so races the server no longer lists are removed.
        repository.raceDao.deleteRacesNotIn(races.map { it.id })

        // A forced refresh inserts every race; otherwise RaceSyncUtils decides with raceChanged on
        // and forceUpdate off.
        if (forceRefresh) {
            repository.raceDao.insertRaces(races)
        } else {
            RaceSyncUtils.syncRaces(
                raceDao = repository.raceDao,
                forceUpdate = false,
                raceChanged = true,
                races = races,
            )
        }

        return races
    }
}
