/*
 * Uploads the request's selfie parts for the active event; SelfieRepository.selfiePost builds
 * those parts and wraps this call.
 */
package app.repository

import app.selfie.SelfieRequest
import event.ActiveEventHolder

class SelfieListSyncCoroutine(private val selfieSource: SelfieRepository, private val selfieRequest: SelfieRequest) {
    suspend operator fun invoke() = this.selfieSource.selfieApi.uploadSelfies(this.selfieRequest.selfies, ActiveEventHolder.currentEventId())
}
