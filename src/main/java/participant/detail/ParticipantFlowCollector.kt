package participant.detail

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.withContext

internal class ParticipantFlowCollector(
    private val viewModel: ParticipantDetailViewModel,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        // Runs ParticipantDataLoader on the kotlinx.coroutines.Dispatchers.IO context, then emits its single result into
        // the LiveData scope.
        scope.emit(withContext(kotlinx.coroutines.Dispatchers.IO, ParticipantDataLoader(viewModel)))
    }
}
