package app.ranking

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Race
import app.analytics.event.AnalyticsEvent as EventProperties

/**
 * Reports a race picked on the rankings screen (SwitchCallback 1) with the race's id and title,
 * as the other "rankings_click_" events are reported.
 */
class RaceClickLogger(private val viewModel: RankingViewModel, private val raceId: Long) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val race = viewModel.raceTabs.value?.firstOrNull { it.id == raceId } as Race?
        viewModel.analytics.sender.track(AnalyticsEvent("rankings_click_race", EventProperties(race?.name, 0, raceId)))
    }
}
