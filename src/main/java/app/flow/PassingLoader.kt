package app.flow

import androidx.lifecycle.asFlow
import app.chart.RankingViewModel
import app.lists.CombineListsBlock
import app.replay.ReplayViewModel
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.ExpectSuccessAttributeKey
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.HttpRequest
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import app.http2.HttpResponseContainer
import io.ktor.client.utils.unwrapCancellationException
import io.ktor.util.pipeline.PipelineContext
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

        4 -> {
            val pipeline = collectible as PipelineContext<Any, HttpRequestBuilder>
            val call = events
            if (call !is HttpClientCall) error("Error: HttpClientCall expected, but found " + call + "(" + call!!::class + ").")
            // The raw response passes through the client's receive pipeline, and the result
            // replaces the call's response before the call moves on.
            val response = (owner as HttpClient).receivePipeline.execute(Unit, call.response)
            call.setResponse(response)
            pipeline.proceedWith(call)
            Unit
        }

        5 -> {
            val validator = owner as HttpCallValidator
            val pipeline = collectible as PipelineContext<Any, HttpRequestBuilder>
            try {
                // A per-request expectSuccess value wins; the validator's default fills in only
                // when none is set.
                pipeline.context.attributes.computeIfAbsent(ExpectSuccessAttributeKey) { validator.expectSuccess }
                pipeline.proceedWith(events as Any)
            } catch (cause: Throwable) {
                // Cancellation wrappers are stripped so the handlers and the caller see the
                // underlying cause, which is rethrown after processing.
                val unwrappedCause = cause.unwrapCancellationException()
                validator.processException(unwrappedCause, HttpRequest(pipeline.context))
                throw unwrappedCause
            }
            Unit
        }

        6 -> {
            val validator = owner as HttpCallValidator
            val pipeline = collectible as PipelineContext<HttpResponseContainer, HttpClientCall>
            try {
                pipeline.proceedWith(events as HttpResponseContainer)
            } catch (cause: Throwable) {
                val unwrappedCause = cause.unwrapCancellationException()
                validator.processException(unwrappedCause, pipeline.context.request)
                throw unwrappedCause
            }
            Unit
        }

        else -> {
            val sender = collectible as Sender
            val request = events as HttpRequestBuilder
            // Every call from the sender is validated before being returned; a validation failure
            // propagates instead of the call.
            val call = sender.execute(request)
            (owner as HttpCallValidator).validateResponse(call.response)
            call
        }
    }
}
