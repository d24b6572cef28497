package app.race

import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.Race

// Combines the three inputs and groups them on the default dispatcher.
internal class RacePageFetchCoroutine(
    private val viewModel: SelectedRaceViewModel
) : suspend (List<LocalDate>, Long, List<Race>) -> List<SelectableItem<Any>> {

    override suspend fun invoke(
        dateKeys: List<LocalDate>,
        granularity: Long,
        raceMap: List<Race>
    ): List<SelectableItem<Any>> {
        // The grouping runs on the default dispatcher, off the caller's thread.
        return withContext(Dispatchers.Default) {
            RaceDateGrouper(raceMap, granularity, dateKeys)()
        }
    }
}
