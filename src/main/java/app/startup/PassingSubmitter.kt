package app.startup

import app.result.safeApiCall
import app.result.unwrap
import app.repository.GpsSessionRepository
import app.repository.LivePassingRepository
import app.repository.LivePassingSyncJob
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.pauseParticipant
import app.repository.resumeParticipant
import app.repository.startParticipant
import app.tracking.TrackingCallback
import event.ActiveEventHolder
import java.time.ZonedDateTime
import kotlinx.coroutines.coroutineScope
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status

@Suppress("UNCHECKED_CAST")
class PassingSubmitter(
    val passingRepository: LivePassingRepository,
    val gpsLiveTrackingRepository: GpsSessionRepository,
    val participantsRepository: ParticipantRepository,
    val profileRepository: ProfileRepository,
    // Which of the map's submitters this is (1 plain, 2 with tracking, 0 with live tracking)
    val kind: Int,
) {
    // Posts a passing for the current profile's participant; on success the GPS session is cleared and passings are refreshed.
    suspend fun submitPassing(onError: (NetworkError) -> Unit) {
        // With no profile, or a profile without a participant, nothing is posted and onError is
        // not called.
        val profile = profileRepository.getProfile() ?: return
        val participant = profile.participant ?: return

        // The passing time is taken once, before the request is built, so the value sent is the
        // moment of submission, not of the response.
        val passingTime = ZonedDateTime.now()
        val participantId = participant.id
        val requestBody = mapOf("passing_time" to passingTime)

        val result = safeApiCall { participantsRepository.startParticipant(participantId, requestBody as Map<String, Int?>) }
        // Only SUCCESS and ERROR are handled; any other status skips the session change but still
        // falls through to the refresh below.
        when (result.status) {
            Status.SUCCESS -> gpsLiveTrackingRepository.clearSession()
            Status.ERROR -> {
                // A null error still aborts without calling onError, so the caller may get no
                // signal at all.
                result.error?.let { onError.invoke(it) }
                return
            }
        }

        // Only reached on success, so the refresh never runs after a failed post; it runs in a
        // child scope, so this call waits for it before returning.
        coroutineScope { unwrap(safeApiCall { LivePassingSyncJob(passingRepository).run() }) }
    }

    // Posts a passing for the current profile's participant; on success the GPS session is paused and passings are synced.
    suspend fun submitPassingWithTracking(onError: TrackingCallback) {
        val profile = profileRepository.getProfile() ?: return
        val participant = profile.participant ?: return

        val requestBody = mapOf("passing_time" to ZonedDateTime.now())
        val result = safeApiCall { participantsRepository.pauseParticipant(participant.id, requestBody as Map<String, Int?>) }
        when (result.status) {
            // Pausing rather than clearing keeps the session available for later tracking.
            Status.SUCCESS -> gpsLiveTrackingRepository.pauseSession()
            Status.ERROR -> {
                result.error?.let { onError.invoke(it) }
                return
            }
        }

        // The sync waits until the session is paused, so it reflects the passing just posted.
        coroutineScope {
            unwrap(safeApiCall { LivePassingSyncJob(passingRepository).run() })
        }
    }

    // Posts a passing for the current profile's participant; on success the GPS session is started and passings are synced.
    suspend fun submitPassingWithLiveTracking(onError: TrackingCallback) {
        val profile = profileRepository.getProfile() ?: return
        val participant = profile.participant ?: return

        val requestBody = mapOf("passing_time" to ZonedDateTime.now())
        val result = safeApiCall { participantsRepository.resumeParticipant(participant.id, requestBody as Map<String, Int?>) }
        when (result.status) {
            Status.SUCCESS -> gpsLiveTrackingRepository.startSession()
            Status.ERROR -> {
                result.error?.let { onError.invoke(it) }
                return
            }
        }

        coroutineScope {
            unwrap(safeApiCall { LivePassingSyncJob(passingRepository).run() })
        }
    }
}
