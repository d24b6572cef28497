/*
 * Bridges callback-style completion into a suspended coroutine. One instance can be registered as
 * a Retrofit Callback or as a Play services Task listener, and whichever callback fires resumes,
 * fails or cancels the stored continuation. For Retrofit responses, kind 0 unwraps the body and
 * any other value hands the whole Response through.
 */
package app.network.async

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.KotlinNullPointerException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

/** [Callback] wrapper that resumes a CancellableContinuation or throws respectively.  */
class ContinuationCallback(val continuation: CancellableContinuation<Any?>, val kind: Int) :
    Callback<Any?>, OnCompleteListener<Any?> {
  override fun onComplete(task: Task<Any?>) {
      val exception = task.exception
      // A task exception takes priority; only when there is none do the cancel flag and then the
      // result decide the outcome.
      if (exception == null)
      {
          if (task.isCanceled())
          {
              // A null cause cancels the coroutine without attaching a specific exception.
              continuation.cancel(null)
          }
          else
          {
              continuation.resume(task.getResult())
          }
      }
      else
      {
          continuation.resumeWithException(exception)
      }
  }

  override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
    // Under kind 0, for example, a 404 becomes an HttpException and a 200 with a null body becomes
    // a KotlinNullPointerException. Under kind 1 the same 404 resumes normally with the Response
    // object.
    when (kind) {
      0 -> {
        if (response.isSuccessful()) {
            val body = response.body()
            if (body == null) {
                val request: Request = call.request()
                // The tag registered for the called service method names it in the error message.
                val tag = request.tag(Invocation::class.java)!!
                continuation.resumeWithException(KotlinNullPointerException("Response from " + tag.service().name + "."
                        + tag.method().name + " was null but response body type was declared as non-null"))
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

  /**
   * I/O errors and call cancellation are rethrown to the coroutine at its suspension point.
   */
  override fun onFailure(call: Call<Any?>, t: Throwable) {
      continuation.resumeWithException(t)
  }
}
