package tracking

import app.tracking.ParticipantViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The tracking map's fourth view-model job: keeps the shown race's status (before, during, after)
 * current by loading the selected race again every minute, as the live timing poll does for the
 * passings. [completion] is the launch's continuation slot and is not used.
 */
class TrackingStatusJob(
    private val viewModel: ParticipantViewModel,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            viewModel.selectedRaceId.value?.takeIf { it != -1L }?.let { viewModel.refreshRace(it) }
            delay(60000)
        }
    }
}
