package app.repository

import androidx.lifecycle.liveData
import app.api.ParticipantApi
import network.fetchResource
import app.data.dao.LivePassingUpdater
import app.data.dao.ParticipantDao
import app.data.dao.ParticipantSplitsDao
import app.data.dao.RaceDao
import app.data.dao.filterPassings
import app.data.dao.observeSplits
import app.data.dao.deleteAll
import app.data.dao.getParticipant
import app.data.dao.getRaceParticipants
import app.data.dao.observeFollowingParticipants
import app.data.dao.observeParticipant
import app.data.dao.observeRaceParticipants
import app.data.dao.refreshParticipants
import app.data.network.Resource
import event.ActiveEventHolder
import app.data.dao.processParticipant
import app.data.dao.notifyParticipants
import app.data.dao.getLinkedParticipant
import app.data.dao.insertMultiSportStats
import app.data.dao.observeMultiSportStats
import app.event.model.ParticipantMultiSportStats
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.network.Status

/**
 * Repository over the participant API and local DAOs; the race DAO is held as
 * participantMultiSportStatsDao.
 */
class ParticipantRepository(val participantApi: ParticipantApi, val participantDao: ParticipantDao, val participantSplitsDao: ParticipantSplitsDao, private val participantMultiSportStatsDao: RaceDao, private val livePassingDao: LivePassingUpdater, ) {

    suspend fun saveParticipants(participants: List<Participant>) = notifyParticipants(participantDao, participants)

    suspend fun refreshParticipants(participants: ArrayList<Participant>) = participantDao.refreshParticipants(participants)

    /**
     * The event id defaults to the active event, resolved on each call; failures come back through
     * fetchResource rather than being thrown.
     */
    suspend fun syncParticipants(eventId: Long = ActiveEventHolder.requireActiveEventId()) = fetchResource {
        // The API result is copied into an ArrayList because refreshParticipants takes that type,
        // not a plain List.
        val following = participantApi.getFollowingForEvent(eventId, null)
        // The user's own (linked) participant is kept with the followed ones.
        refreshParticipants(ArrayList(following.participants + listOfNotNull(following.linkedParticipant)))
    }

    suspend fun deleteAll() = participantDao.deleteAll()

    /**
     * liveData with emitSource forwards the DAO's participant stream while the returned LiveData
     * is observed.
     */
    fun observeParticipant(id: Long) = liveData {
        emitSource(participantDao.observeParticipant(id))
    }

    fun observeFollowingParticipants() = participantDao.observeFollowingParticipants()

    fun observeRaceParticipants(raceId: Long) = participantDao.observeRaceParticipants(raceId)

    suspend fun getRaceParticipants(raceId: Long) = participantDao.getRaceParticipants(raceId)

    fun observeSplits(participantId: Long) = participantSplitsDao.observeSplits(participantId)

    /** Searches the active event's participants in all races; a null query searches for "". */
    fun searchParticipants(query: String?) = liveData {
        emit(fetchResource {
            participantApi.searchParticipants(ActiveEventHolder.requireActiveEventId(), query.orEmpty(), null).items
        })
    }

    fun observeMultiSportStats(participantId: Long) = participantMultiSportStatsDao.observeMultiSportStats(participantId)

    /** Fetches the participant and stores it, keeping the locally stored following state. */
    suspend fun fetchParticipant(participantId: Long) = fetchResource {
        participantApi.getParticipant(participantId, ActiveEventHolder.requireActiveEventId()).also { updateParticipant(it) }
    }

    /** Fetches the participant's multi-sport stats and stores them, so observers of them update. */
    suspend fun fetchMultiSportStats(participantId: Long) = fetchResource {
        participantApi.getParticipantStats(participantId, ActiveEventHolder.requireActiveEventId()).also {
            participantMultiSportStatsDao.insertMultiSportStats(ParticipantMultiSportStats(participantId, it))
        }
    }

    /** The user's own (linked) participant as stored, or null. */
    suspend fun getSelectedParticipant() = participantDao.getLinkedParticipant()

    fun getParticipant(id: Long) = participantDao.observeParticipant(id)

    fun getParticipants(raceId: Long) = participantDao.observeRaceParticipants(raceId)

    suspend fun verifyPincode(participantId: Long, pincode: String?) = fetchResource {
        participantApi.followParticipant(participantId, ActiveEventHolder.requireActiveEventId(), mutableMapOf("pincode" to pincode))
    }

    // Keeps the locally stored following state when saving a fetched participant
    suspend fun updateParticipant(participant: Participant) {
        // A participant not yet stored keeps the following state it came with.
        val existing = participantDao.getParticipant(participant.id)
        participantDao.saveParticipant(
            participant.copy(isFollowing = existing?.isFollowing ?: participant.isFollowing)
        )
    }

    suspend fun insertParticipant(participant: Participant) {
        processParticipant(participantDao, participant)
    }

    suspend fun setGpsEnabled(participantId: Long, gpsEnabled: Boolean) = fetchResource {
        participantApi.updateParticipant(participantId, ActiveEventHolder.requireActiveEventId(), mutableMapOf("gps_enabled" to gpsEnabled))
    }

    /**
     * The passing time is sent as a ZonedDateTime, so its zone travels with the request body.
     */
    suspend fun recordPassing(participantId: Long, time: ZonedDateTime, reset: Boolean, gunShot: Boolean) = fetchResource {
        participantApi.startParticipant(
            eventId = ActiveEventHolder.requireActiveEventId(),
            participantId = participantId,
            body = mapOf(
                "passing_time" to time,
                "reset" to reset,
                "gunshot" to gunShot,
            )
        )
    }

    /**
     * Unfollows the participant with the unfollow call (FetchEventsLambda's unfollowParticipant):
     * the following branch of participantSyncCoroutine, which the first commit gave the
     * undeclared getParticipantPassings. On success his stored live passings are deleted, as after
     * the sync below; the caller stores the participant the service answered.
     */
    suspend fun unfollow(participantId: Long): Resource {
        val resource = fetchResource { unfollowParticipant(participantId) }
        val participant = resource.data as Participant? ?: return resource
        livePassingDao.filterPassings(participant.chipCode, participant.raceId)
        return resource
    }

    suspend fun syncParticipantPassings(participantId: Long): Resource {
        val resource = fetchResource { participantApi.getParticipant(participantId, ActiveEventHolder.requireActiveEventId()) }
        return when (resource.status) {
            Status.SUCCESS -> {
                // A successful response with no data is returned as it is, and nothing is written
                // locally.
                val participant = resource.data as Participant? ?: return resource
                // The participant is saved before passings are filtered, keeping the locally
                // stored following state.
                updateParticipant(participant)
                // Live passings are filtered by the participant's chip code and race id.
                livePassingDao.filterPassings(participant.chipCode, participant.raceId)
                resource
            }
            Status.ERROR -> resource
        }
    }

}
