package app.repository

import network.fetchResource
import app.data.network.Resource
import androidx.lifecycle.map
import app.api.RaceApi
import app.data.dao.PoiCacheDao
import app.data.dao.deletePoiCache
import app.data.dao.getPoiCache
import app.data.dao.loadPoiCache
import app.data.dao.RaceDao2
import app.data.dao.deleteRaces
import app.data.dao.getAllRaces
import app.data.dao.getRace
import app.data.dao.findRaceByParticipantId
import app.data.dao.saveRace
import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Race
import kotlinx.coroutines.coroutineScope

class RaceRepository(
    val raceApi: RaceApi,
    val raceDao: RaceDao2,
    val poiCacheDao: PoiCacheDao,
) {
    fun getRace(id: Long) = raceDao.getRace(id)

    fun getAllRaces() = raceDao.getAllRaces()

    fun observeRace(id: Long) = raceDao.getRace(id)

    /** The stored race of the stored participant, or null. */
    suspend fun observeRaceByParticipantId(participantId: Long) = raceDao.findRaceByParticipantId(participantId)

    /** Fetches the race with its route, timelines and register url and stores it. */
    suspend fun loadRaceDetails(raceId: Long): Resource = fetchResource {
        raceApi.getRace(raceId, ActiveEventHolder.eventId).also { raceDao.saveRace(it) }
    }

    /**
     * Cache lookups are scoped to the currently active event as well as the race.
     */
    fun getPoiCache(raceId: Long) = poiCacheDao.getPoiCache(raceId, ActiveEventHolder.eventId)

    suspend fun loadPoiCache(raceId: Long) = poiCacheDao.loadPoiCache(raceId, ActiveEventHolder.eventId)

    /**
     * Clears races before POI caches; both tables are emptied regardless of event.
     */
    suspend fun deleteCachedData() {
        raceDao.deleteRaces()
        poiCacheDao.deletePoiCache()
    }

    /**
     * The event id is read once here, so the job keeps it even if the active event changes
     * mid-run.
     */
    suspend fun syncRaces() = ActiveEventHolder.eventId.let { eventId ->
        coroutineScope { loadRacesIdsSuspend(eventId) }
    }

    /** The stored route of the race (null when none or no race is stored), updated with the race. */
    fun getRoute(id: Long) = raceDao.getRace(id).map { it?.route }

    /**
     * Fetches the event's races with [include] data and stores them (see [RaceRoutesSyncJob]);
     * the resource carries the races or the error.
     */
    suspend fun loadRoutes(eventId: Long, include: String, forceRefresh: Boolean): Resource = fetchResource {
        RaceRoutesSyncJob(this, eventId, include, forceRefresh).run()
    }

    /** Fetches the race's points of interest and caches them; the resource carries them or the error. */
    suspend fun loadPoiCacheBlock(raceId: Long): Resource = fetchResource { cachePoisSuspend(raceId) }

    suspend fun syncRoutes(): List<Race> {
        val eventId = ActiveEventHolder.eventId

        // Routes sync always forces a refresh and requests route and timeline data included with
        // each race.
        return coroutineScope {
            RaceRoutesSyncJob(
                repository = this@RaceRepository,
                eventId = eventId,
                routes = "route,timelines",
                forceRefresh = true,
            ).run()
        }
    }
}
