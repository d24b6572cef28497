package app.race

import app.dispatch2.LaunchScope
import app.lists.ListUtils

// Loads the race and, if it has a start time, publishes its start date.
internal class RaceDateSyncCoroutine(
    private val viewModel: RaceListViewModel,
    private val raceId: Long
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        // A race that is missing or has no start time leaves refreshTrigger untouched, so no date
        // is published.
        val race = viewModel.raceRepository.raceDao.getRace(raceId) ?: return Unit
        val startTime = race.start ?: return Unit
        // Only the calendar date of the start is kept, so two starts on the same day publish the
        // same one-element list.
        val listUtils = ListUtils.listOf(startTime.toLocalDate())
        viewModel.refreshTrigger.updateState(null, listUtils)
        return Unit
    }
}
