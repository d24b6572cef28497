package app.flow

import androidx.lifecycle.asFlow
import app.chart.RankingViewModel
import app.lists.CombineListsBlock
import app.replay.ReplayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.Profile

// Runs the suspending step selected by `kind` against `owner` with the two call arguments.
class PassingLoader(val kind: Int, val owner: Any) : suspend (Any?, Any?) -> Any? {

    /**
     * Kind 0 wraps a one-argument transform; invoke emits its result for the second argument to
     * the first.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(0, transform)

    override suspend fun invoke(collectible: Any?, events: Any?): Any? = when (kind) {
        0 -> (collectible as FlowCollector<Any?>).emit((owner as suspend (Any?) -> Any?).invoke(events))

        1 -> {
            // -1 when there is no profile or it has no participant
            val participantId = (events as Profile?)?.participant?.participantId ?: -1L
            (owner as RankingViewModel).participantsRepository.observeParticipant(participantId)
                .asFlow()
                .collect(collectible as FlowCollector<Any?>)
        }

        2 -> {
            val viewModel = owner as ReplayViewModel
            val participantIds = events as Set<Long>
            viewModel.livePassingRepository
                .getPassings(participantIds)
                .asFlow()
                .collect(collectible as FlowCollector<Any?>)
        }

        // Events go first and collectible second; the lists are combined on Dispatchers.Default,
        // off the caller's thread.
        3 -> withContext(
            Dispatchers.Default,
            CombineListsBlock(
                events as List<*>,
                collectible as List<*>
            )
        )

        // Kinds 4 to 7 run Ktor client internals (PassingLoaderLeftOut.kt) and do not run here.
        else -> throw UnsupportedOperationException("PassingLoader kind " + kind)
    }
}
