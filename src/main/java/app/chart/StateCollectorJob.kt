package app.chart

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Emits the participant's progress once, computed on IO; unlike pollRanking it does not repeat.
 */
internal suspend fun RankingViewModel.collectState(collector: LiveDataScope<Any?>) {
    collector.emit(withContext(Dispatchers.IO) { participant.value?.calculateProgress() })
}
