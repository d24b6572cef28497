/*
 * Reacts to sharing commands for a state flow fed from one upstream flow; the suppression lets the
 * code reference the library's internal NO_VALUE marker.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.NO_VALUE

// Handles one sharing command: START collects `upstream` into `mutableFlow`,
// STOP does nothing and STOP_AND_RESET_REPLAY_CACHE resets `mutableFlow` to `value`.
class SharingCommandHandler(
    val upstream: Flow<Any?>,
    val mutableFlow: MutableStateFlow<Any?>,
    val value: Any?
) : suspend (SharingCommand) -> Unit {
    override suspend fun invoke(command: SharingCommand) {
        when (command) {
            // The state flow acts as the collector, so each upstream value becomes its current
            // value; this suspends until upstream completes or the caller cancels.
            SharingCommand.START -> upstream.collect(mutableFlow)
            SharingCommand.STOP -> Unit
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // With the marker there is no initial value to restore, so the command fails
                // rather than storing the marker.
                if (value === NO_VALUE) throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                mutableFlow.tryEmit(value)
            }
        }
    }
}
