package app.chart

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation

// The participant progress live data's blocks (DispatchingLambda 17) over the view model.

/** Emits the participant's progress once ([collectState]). */
class StateCollectorJob(
    private val viewModel: RankingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Any?>) = viewModel.collectState(collector)
}

/** Emits the participant's progress every second ([pollRanking]). */
class PollRankingLoop(
    private val viewModel: RankingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Any?>) = viewModel.pollRanking(collector)
}
