package app.usecase

import app.logging.Log2
import app.repository.ContactInfoRepository
import app.repository.NotificationRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.repository.SponsorRepository
import app.repository.TimelineRepository
import kotlinx.coroutines.CancellationException

/**
 * The start-up session setup over the event repositories: [initialize] deletes the event data
 * cached for an earlier session, then (signed in) refreshes the profile. Its suspend steps keep
 * their source across suspension in `app.startup.DeleteContinuation` / `UpdateContinuation`.
 */
class UseCaseFactory(
    val profileRepository: ProfileRepository,
    val timelineRepository: TimelineRepository,
    val raceRepository: RaceRepository,
    val participantRepository: ParticipantRepository,
    val rankingRepository: RankingRepository,
    val notificationRepository: NotificationRepository,
    val contactInfoRepository: ContactInfoRepository,
    val sponsorRepository: SponsorRepository,
) {
    suspend fun initialize(signedIn: Boolean) {
        delete { timelineRepository.clearTimeline() }
        delete { raceRepository.deleteCachedData() }
        delete { participantRepository.deleteAll() }
        delete { rankingRepository.refreshRankings() }
        delete { notificationRepository.refreshNotifications() }
        if (signedIn) update { profileRepository.refreshProfile() }
    }

    /** Runs [deleteSource]; a failure is logged and does not stop the steps after it. */
    suspend fun delete(deleteSource: suspend () -> Unit) {
        try {
            deleteSource()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Log2.e(e)
        }
    }

    /** Runs [updateSource]; a failure is logged and does not stop the steps after it. */
    suspend fun update(updateSource: suspend () -> Any?) {
        try {
            updateSource()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Log2.e(e)
        }
    }
}
