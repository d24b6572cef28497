package app.chart

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Emits the participant's fresh progress every second until the collecting scope is cancelled;
 * the loop itself never ends.
 */
internal suspend fun RankingViewModel.pollRanking(collector: LiveDataScope<Any?>) {
    while (true) {
        // Built on the IO dispatcher so each emission does not block the caller's thread.
        collector.emit(withContext(Dispatchers.IO) { participant.value?.calculateProgress() })
        delay(1000)
    }
}
