/*
 * Records a passing using the caller's ignoreTime flag, and starts timeline GPS tracking only when
 * the status is SUCCESS. On ERROR, a 409 status calls onConflict and any other error calls
 * onError, while an ERROR without an error object triggers nothing.
 */
package app.tracking

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status
import java.time.ZonedDateTime

suspend fun MapViewModel.refreshTimeline(
    participant: Participant,
    passingTime: ZonedDateTime,
    ignoreTime: Boolean,
    race: Race,
    timeline: TimingLoop,
    onLoadingStateChanged: () -> Unit,
    onConflict: () -> Unit,
    onError: (NetworkError) -> Unit
) {
    val result = participantsRepository.recordPassing(
        participant.participantId,
        passingTime,
        ignoreTime,
        false
    )

    // The when is a statement, so statuses other than SUCCESS and ERROR fall through with no
    // callback.
    when (result.status) {
        Status.SUCCESS -> {
            launchTracking(
                participant,
                race,
                timeline,
                passingTime,
                GpsTrackingService.Type.TIMELINE,
                onLoadingStateChanged
            )
        }

        Status.ERROR -> {
            result.error?.also { error ->
                when (error.status) {
                    // 409 is the HTTP Conflict status, reported separately so the caller can offer
                    // a retry with different settings.
                    409 -> onConflict()
                    else -> onError(error)
                }
            }
        }
    }
}
