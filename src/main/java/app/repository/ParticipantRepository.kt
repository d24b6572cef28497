package app.repository

import androidx.lifecycle.liveData
import app.api.ParticipantApi
import app.data.dao.LivePassingUpdater
import app.data.dao.ParticipantDao
import app.data.dao.ParticipantSplitsDao
import app.data.dao.RaceDao
import app.data.network.Resource
import event.ActiveEventHolder
import app.event.ui.notifyParticipant
import app.event.ui.notifyParticipants
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.network.Status

/**
 * Repository over the participant API and local DAOs; the race DAO is held as
 * participantMultiSportStatsDao.
 */
class ParticipantRepository(private val participantApi: ParticipantApi, private val participantDao: ParticipantDao, private val participantSplitsDao: ParticipantSplitsDao, private val participantMultiSportStatsDao: RaceDao, private val livePassingDao: LivePassingUpdater, ) {

    private suspend fun saveParticipants(participants: List<Participant>) = participantDao.notifyParticipants(participants)

    private suspend fun refreshParticipants(participants: ArrayList<Participant>) = participantDao.refreshParticipants(participants)

    /**
     * The event id defaults to the active event, resolved on each call; failures come back through
     * runSafely rather than being thrown.
     */
    suspend fun syncParticipants(eventId: Long = ActiveEventHolder.requireActiveEventId()) = runSafely {
        // The API result is copied into an ArrayList because refreshParticipants takes that type,
        // not a plain List.
        refreshParticipants(ArrayList(participantApi.syncParticipants(eventId)))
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

    suspend fun verifyPincode(participantId: Long, pincode: String) = runSafely {
        participantApi.verifyPincode(ActiveEventHolder.requireActiveEventId(), participantId, mutableMapOf("pincode" to pincode))
    }

    // Keeps the locally stored following state when saving a fetched participant
    suspend fun updateParticipant(participant: Participant) {
        // A null existing row gives isFollowing = null, so a participant not yet stored is saved
        // without a following state.
        val existing = participantDao.getParticipant(participant.id)
        participantDao.saveParticipant(
            participant.copy(isFollowing = existing?.isFollowing)
        )
    }

    suspend fun insertParticipant(participant: Participant) {
        participantDao.notifyParticipant(participant)
    }

    suspend fun setGpsEnabled(participantId: Long, gpsEnabled: Boolean) = runSafely {
        participantApi.setParticipantGpsEnabled(ActiveEventHolder.requireActiveEventId(), participantId, mutableMapOf("gps_enabled" to gpsEnabled))
    }

    /**
     * The passing time is sent as a ZonedDateTime, so its zone travels with the request body.
     */
    suspend fun recordPassing(participantId: Long, time: ZonedDateTime, reset: Boolean, gunShot: Boolean) = runSafely {
        participantApi.recordPassing(
            eventId = ActiveEventHolder.requireActiveEventId(),
            participantId = participantId,
            body = mapOf(
                "passing_time" to time,
                "reset" to reset,
                "gunshot" to gunShot,
            )
        )
    }

    suspend fun syncParticipantPassings(participantId: Long): Resource<Participant> {
        val resource = runSafely { participantApi.getParticipantPassings(ActiveEventHolder.requireActiveEventId(), participantId) }
        return when (resource.status) {
            Status.SUCCESS -> {
                // A successful response with no data is returned as it is, and nothing is written
                // locally.
                val participant = resource.data ?: return resource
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
