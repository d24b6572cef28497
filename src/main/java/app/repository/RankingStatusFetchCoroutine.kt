/*
 * Requests the selfie overlays of the active event and returns the raw response, untyped.
 */
package app.repository

import event.ActiveEventHolder

class RankingStatusFetchCoroutine(
    private val selfieRepo: SelfieRepository
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val api = selfieRepo.selfieApi
        return api.getSelfieOverlays(ActiveEventHolder.currentEventId())
    }
}
