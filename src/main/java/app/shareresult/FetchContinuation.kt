/*
 * Syncs participants for a page through execute and hands the returned result to handleResult.
 */
package app.shareresult

import network.fetchResource as execute
import app.result.handleResult

suspend fun EventOverviewViewModel.fetchAndSaveEvents(pageId: Long) {
    val result = execute { participantsRepository.syncParticipants(pageId) }
    handleResult(result)
}
