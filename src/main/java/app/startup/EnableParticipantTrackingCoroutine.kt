package app.startup

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class EnableParticipantTrackingCoroutine(private val liveTrackingSync: LiveTrackingSyncHelper,
                                         private val eventId: Long) : suspend (CoroutineScope) -> Unit {

    /** The compiled launch passes a null continuation: the block gets its own when launched. */
    constructor(liveTrackingSync: LiveTrackingSyncHelper, eventId: Long, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(liveTrackingSync, eventId)

    /** Launched as a coroutine block in the caller's scope. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Marks GPS as on for this event's participants. It is launched after the live session is
        // started.
        liveTrackingSync.participantsRepository.setGpsEnabled(eventId, true)
    }
}
