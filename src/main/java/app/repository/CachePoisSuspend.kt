/*
 * Fetches a race's markers for the active event, stores them in the POI cache under the race id,
 * then returns them.
 */
package app.repository

import event.ActiveEventHolder
import app.data.dao.insert
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.PoiCache

suspend fun RaceRepository.cachePoisSuspend(raceId: Long): List<Poi> {
    val pois = raceApi.getRaceMarkers(raceId, ActiveEventHolder.currentEventId())
    poiCacheDao.insert(PoiCache(raceId = raceId, pois = pois))
    return pois
}
