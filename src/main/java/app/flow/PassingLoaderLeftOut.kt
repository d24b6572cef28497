// Left out of the build (README): PassingLoader kinds 4 to 7 are Ktor 3 client internals (HttpCallValidator's
// internal members, the internal HttpClientCall.setResponse, ExpectSuccessAttributeKey, the private HttpRequest).
package app.flow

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

object PassingLoaderLeftOut {
    suspend fun invokeLeftOut(kind: Int, owner: Any, collectible: Any?, events: Any?): Any? = when (kind) {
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
