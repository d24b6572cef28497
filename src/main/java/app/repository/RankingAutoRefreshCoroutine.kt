/*
 * Asks the selfie API to delete the overlay with overlayId for the active event.
 */
package app.repository

import event.ActiveEventHolder

class RankingAutoRefreshCoroutine(
    private val selfieRepo: SelfieRepository,
    private val overlayId: Long
) : suspend () -> Unit {

    override suspend fun invoke() {
        val api = selfieRepo.selfieApi
        api.deleteSelfie(overlayId, ActiveEventHolder.currentEventId())
    }
}
