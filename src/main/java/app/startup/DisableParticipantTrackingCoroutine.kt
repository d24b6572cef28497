package app.startup

class DisableParticipantTrackingCoroutine(private val liveTrackingSync: LiveTrackingSyncHelper,
                                          private val eventId: Long) {

    suspend operator fun invoke() {
        // Marks GPS as off for this event's participants. It is launched after the live session is
        // paused.
        liveTrackingSync.participantsRepository.setGpsEnabled(eventId, false)
    }
}
