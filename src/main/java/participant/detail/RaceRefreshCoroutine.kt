/*
 * Loads the POI cache block for the given participant id through the race repository and hands the
 * result to handleResult, with no wrapping or delay.
 */
package participant.detail

import app.result.handleResult
import kotlinx.coroutines.CoroutineScope

internal class RaceRefreshCoroutine(
    private val viewModel: ParticipantDetailViewModel,
    private val participantId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.raceRepository.loadPoiCacheBlock(participantId).handleResult()
    }
}
