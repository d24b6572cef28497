package app.race

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Loads the race and, if it has a start time, publishes its start date.
internal class RaceDateSyncCoroutine(
    private val viewModel: SelectedRaceViewModel,
    private val raceId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A race that is missing or has no start time leaves refreshTrigger untouched, so no date
        // is published.
        val race = viewModel.raceRepository.getRace(raceId).asFlow().first() ?: return Unit
        val startTime = race.start ?: return Unit
        // Only the calendar date of the start is kept, so two starts on the same day publish the
        // same one-element list.
        viewModel.refreshTrigger.value = listOf(startTime.toLocalDate())
        return Unit
    }
}
