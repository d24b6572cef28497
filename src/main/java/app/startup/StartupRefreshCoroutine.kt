package app.startup

import resource.unwrapResource

class StartupRefreshCoroutine(private val sync: PassingSubmitter, private val eventId: Long) {

    /**
     * Passings sync first and must succeed before participants load. A failed unwrap stops the
     * participant load.
     */
    suspend operator fun invoke(): Any? {
        sync.passingRepository.syncPassings().unwrapResource()
        return sync.participantsRepository.loadParticipants(eventId).unwrapResource()
    }
}
