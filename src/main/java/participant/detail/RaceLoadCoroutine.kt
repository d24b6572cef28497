/*
 * Syncs routes through the race repository inside safeApiCall, then passes the wrapped outcome to
 * handleResult. The view model launches it once at creation.
 */
package participant.detail

import app.result.handleResult
import app.result.safeApiCall
import kotlinx.coroutines.CoroutineScope

internal class RaceLoadCoroutine(
    private val viewModel: ParticipantDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        safeApiCall { viewModel.raceRepository.syncRoutes() }.handleResult()
    }
}
