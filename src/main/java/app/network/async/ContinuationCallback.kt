package app.network.async

import app.dispatch2.CancellableContinuation
import kotlin.KotlinNullPointerException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import query.QueryBuilder
import retrofit2.HttpException
import tasks.CompleteListener
import tasks.Task

/** [GpsTrackingRequest] wrapper that resumes a CancellableContinuation or throws respectively.  */
class ContinuationCallback(val continuation: CancellableContinuation<Any?>, val kind: Int) :
    GpsTrackingRequest<Any?>, CompleteListener<Any?> {
  override fun onComplete(task: Task<Any?>) {
      val exception = task.exception
      // An exception takes precedence over cancellation. A canceled task with no exception cancels
      // the continuation.
      if (exception == null)
      {
          if (task.isCanceled)
          {
              continuation.cancel(null)
          }
          else
          {
              continuation.resume(task.result)
          }
      }
      else
      {
          continuation.resumeWithException(exception)
      }
  }

  override fun onResponse(call: DateViewHolder, response: CallResponse) {
    when (kind) {
      0 -> {
        // Kind 0 unwraps the body. An unsuccessful response resumes with HttpException and a null
        // body with KotlinNullPointerException. Other kinds resume with the whole response, error
        // responses included.
        if (response.raw.isSuccessful()) {
            val body = response.body
            if (body == null) {
                val request: QueryBuilder = call.request()
                // The tag registered for the called service method names it in the error message.
                val tag = MethodTag::class.java.cast((request.first as Map<*, *>)[MethodTag::class.java])!!
                continuation.resumeWithException(KotlinNullPointerException("Response from " + tag.service.name + "."
                        + tag.method.name + " was null but response body type was declared as non-null"))
            } else {
                continuation.resume(body)
            }
        } else {
            continuation.resumeWithException(HttpException(response))
        }
      }
      else -> continuation.resume(response)
    }
  }

  override fun onFailure(call: DateViewHolder, t: Throwable) {
      // Failures resume exceptionally whatever the kind.
      continuation.resumeWithException(t)
  }
}
