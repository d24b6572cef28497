package app.chart

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Emits a single ParticipantCoroutine value built on IO; unlike pollRanking it does not repeat.
 */
internal suspend fun RankingViewModel.collectState(collector: LiveDataScope<Any?>) {
    collector.emit(withContext(Dispatchers.IO) { ParticipantCoroutine(this@collectState) })
}
