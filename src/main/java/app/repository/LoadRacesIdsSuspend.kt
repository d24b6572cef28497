/*
 * Fetches an event's races, passes their ids to syncRaceIds, hands the same list to
 * RaceSyncUtils.syncRaces, and returns it.
 */
package app.repository

import app.db.helper.RaceSyncUtils

import app.data.dao.syncRaceIds
import nu.veldezo.event_core.data.model.Race

suspend fun RaceRepository.loadRacesIdsSuspend(eventId: Long): List<Race> {
    val races: List<Race> = raceApi.getRaces(eventId)
    raceDao.syncRaceIds(races.map { it.id })
    RaceSyncUtils.syncRaces(raceDao, true, true, races)
    return races
}
