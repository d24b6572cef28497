/*
 * Switches an event's live GPS tracking on or off according to the mode fixed at construction. It
 * first pauses or starts the GPS session, then launches a block that sets the participants' GPS
 * flag to match.
 */
package app.startup

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.repository.GpsSessionRepository
import app.repository.ParticipantRepository

class LiveTrackingSyncHelper(
    private val gpsLiveTrackingRepository: GpsSessionRepository,
    val participantsRepository: ParticipantRepository,
    // 0 pauses live tracking, any other value starts it
    private val mode: Int,
) {
    suspend fun syncTracking(eventId: Long) {
        when (mode) {
            0 -> {
                gpsLiveTrackingRepository.pauseSession()
                // coroutineScope suspends until the launched update finishes and rethrows its
                // failure, so syncTracking returns only after the flag is written.
                coroutineScope {
                    launch { DisableParticipantTrackingCoroutine(this@LiveTrackingSyncHelper, eventId)() }
                }
            }
            else -> {
                gpsLiveTrackingRepository.startSession()
                coroutineScope {
                    launch { EnableParticipantTrackingCoroutine(this@LiveTrackingSyncHelper, eventId)() }
                }
            }
        }
    }
}
