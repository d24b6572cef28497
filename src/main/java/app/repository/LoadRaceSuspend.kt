/*
 * Fetches one race for the active event, saves it through the race DAO, then returns it.
 */
package app.repository

import app.data.dao.saveRace
import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Race

suspend fun RaceRepository.loadRaceSuspend(raceId: Long): Race {
    val race: Race = raceApi.getRace(raceId, ActiveEventHolder.currentEventId())
    raceDao.saveRace(race)
    return race
}
