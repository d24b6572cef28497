package app.chart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.event_core.data.model.Profile

/** The ranking view model's inner flow for one stored profile: emits that [profile]. */
class ProfileFlatMap(private val profile: Profile?, private val viewModel: RankingViewModel) : Flow<Profile?> {
    override suspend fun collect(collector: FlowCollector<Profile?>) {
        collector.emit(profile)
    }
}
