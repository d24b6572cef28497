/*
 * Runs the getPoiCache fetch for a page while pendingEvents is true, passes the result on, then
 * resets the flag.
 */
package app.shareresult

import network.fetchResource as execute
import app.result.handleResult

suspend fun EventOverviewViewModel.loadWithPending(pageId: Long) {
    pendingEvents.value = true
    handleResult(execute { raceRepository.getPoiCache(pageId) })
    pendingEvents.value = false
}
