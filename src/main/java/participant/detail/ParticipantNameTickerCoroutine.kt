/*
 * Re-reads the observed participant every second and emits its formatted time, or null when there
 * is none. The loop has no exit of its own, so it runs until its coroutine is cancelled.
 */
package participant.detail

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.delay

internal class ParticipantNameTickerCoroutine(
    private val viewModel: ParticipantDetailViewModel,
) : suspend (LiveDataScope<String?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<String?>) {
        while (true) {
            val participant = viewModel.participantLiveData.value
            scope.emit(participant?.getFormattedTime())
            delay(1_000L)
        }
    }
}
