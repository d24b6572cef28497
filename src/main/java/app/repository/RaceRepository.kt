package app.repository

import app.api.RaceApi
import app.data.dao.PoiCacheDao
import app.data.dao.deletePoiCache
import app.data.dao.getPoiCache
import app.data.dao.loadPoiCache
import app.data.dao.RaceDao2
import app.data.dao.deleteRaces
import app.data.dao.getAllRaces
import app.data.dao.getRace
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
