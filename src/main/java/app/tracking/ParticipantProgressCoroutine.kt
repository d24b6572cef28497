package app.tracking

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant

/**
 * Coroutine block (a function of the scope and the continuation, as launch takes it) that
 * publishes the participant's running time and progress on the tracking timer once a second,
 * until its job is cancelled.
 */
class ParticipantProgressCoroutine(
    private val viewModel: MapViewModel,
    private val participant: Participant,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = ::publishProgress
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }

    private suspend fun publishProgress() {
        while (true) {
            viewModel.trackingProgress.postValue(
                Started(participant.getFormattedTime(), participant.calculateProgress(participant.start))
            )
            delay(1000L)
        }
    }
}
