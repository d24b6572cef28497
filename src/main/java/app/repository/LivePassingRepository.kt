package app.repository

import androidx.room.CoroutinesRoom
import app.api.LivePassingApi
import app.api.PassingApi
import app.data.dao.LivePassingUpdater
import app.data.dao.insertAll
import app.data.dao.insertPassing
import app.data.network.Resource
import app.data.dao.observeLivePassings
import app.data.dao.observeRaceLivePassings
import app.data.dao.observeParticipantPassings
import app.data.dao.ParticipantDao
import app.data.dao.StageDao
import app.data.dao.TimestampUpdateCallable
import event.ActiveEventHolder
import network.fetchResource
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.shared.data.network.Status

/**
 * Syncs live passings for the active event and exposes the GPS passing API for uploads.
 */
class LivePassingRepository(
    val livePassingDao: LivePassingUpdater,
    val participantDao: ParticipantDao,
    val participantPassingsDao: StageDao,
    val livePassingApi: LivePassingApi,
    val gpsTrackingApi: PassingApi
) {

    fun observeLivePassings(participantId: Long) = livePassingDao.observeLivePassings(participantId)

    /** The stored live passings of this race, updated on every write. */
    fun observeRaceLivePassings(raceId: Long) = livePassingDao.observeRaceLivePassings(raceId)

    /** The stored passings of these participants, updated on every write. */
    fun getPassings(participantIds: Set<Long>) = participantPassingsDao.observeParticipantPassings(participantIds)

    suspend fun syncLivePassing(timestamp: Long) {
        val result = fetchResource {
            livePassingApi.getLastLivePassing(timestamp, ActiveEventHolder.currentEventId())
        }

        // An error with code -3 still counts as a completed sync
        val ok = result.status === Status.SUCCESS || result.error?.status == -3
        if (!ok) {
            return
        }

        // The timestamp is stored even when no passing came back, so the next sync starts from
        // here.
        CoroutinesRoom.execute(livePassingDao.database, true, TimestampUpdateCallable(1, timestamp, livePassingDao))

        val data = result.data
        // The passing is inserted only when the response carries data.
        if (data != null) {
            livePassingDao.insertPassing(data as LivePassing)
        }
    }

    /**
     * Fetches the last passings of all followed participants of the active event and stores them;
     * the result is returned for the caller to log.
     */
    suspend fun syncLivePassings(): Resource {
        val result = fetchResource {
            livePassingApi.getFollowingLastPassings(ActiveEventHolder.currentEventId())
        }
        val data = result.data
        if (result.status === Status.SUCCESS && data != null) {
            livePassingDao.insertAll(data as List<LivePassing>)
        }
        return result
    }
}
