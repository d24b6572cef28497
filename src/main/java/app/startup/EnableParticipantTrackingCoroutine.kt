package app.startup

class EnableParticipantTrackingCoroutine(private val liveTrackingSync: LiveTrackingSyncHelper,
                                         private val eventId: Long) {

    suspend operator fun invoke() {
        // Marks GPS as on for this event's participants. It is launched after the live session is
        // started.
        liveTrackingSync.participantsRepository.setGpsEnabled(eventId, true)
    }
}
