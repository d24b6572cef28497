package app.race

import app.dispatch2.AppDispatchers
import app.dispatch2.CoroutineLauncher

// Combines the three inputs and groups them on the default dispatcher.
internal class RacePageFetchCoroutine(
    private val viewModel: RaceListViewModel
) : suspend (List<Any>, Long, List<Any>) -> Any? {

    override suspend fun invoke(
        dateKeys: List<Any>,
        granularity: Long,
        raceMap: List<Any>
    ): Any? {
        // The grouping runs on the default dispatcher, off the caller's thread; the result is
        // returned untyped.
        return CoroutineLauncher.withContext(
            AppDispatchers.default,
            RaceDateGrouper(raceMap, granularity, dateKeys)
        )
    }
}
