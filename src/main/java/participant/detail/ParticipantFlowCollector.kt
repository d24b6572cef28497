package participant.detail

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.withContext

internal class ParticipantFlowCollector(
    private val viewModel: ParticipantDetailViewModel,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        // Runs ParticipantDataLoader on the Ad.K_2.a context, then emits its single result into
        // the LiveData scope.
        scope.emit(withContext(Ad.K_2.a, ParticipantDataLoader(viewModel)))
    }
}
