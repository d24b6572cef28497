package app.startup

import app.repository.LivePassingSyncJob
import app.result.unwrap

class StartupRefreshCoroutine(private val sync: PassingSubmitter, private val eventId: Long) {

    /**
     * Passings sync first and must succeed before participants load. A failed passings sync
     * throws and stops the participant load.
     */
    suspend operator fun invoke(): Any? {
        LivePassingSyncJob(sync.passingRepository).run()
        return sync.participantsRepository.syncParticipants(eventId).unwrap()
    }
}
