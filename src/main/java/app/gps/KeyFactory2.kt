package app.gps

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/**
 * The work [GpsPassingCallback] launches (in the application scope, so it outlives the service)
 * when tracking is no longer started: the participant [id] is marked as no longer sending GPS
 * positions. [continuation] is the compiled form's completion slot; callers pass null.
 */
class KeyFactory2(
    private val service: GpsTrackingService,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        service.participantsRepository.setGpsEnabled(id, false)
    }
}
