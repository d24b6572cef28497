/*
 * Sends one GPS passing to the tracking API through the live passing repository.
 */
package app.repository

import nu.veldezo.event_core.data.model.GpsPassing

class GpsPassingUploadCoroutine(
    private val livePassingRepo: LivePassingRepository,
    private val passing: GpsPassing
) : suspend () -> Unit {

    override suspend fun invoke() {
        livePassingRepo.gpsTrackingApi.postPassing(passing)
    }
}
