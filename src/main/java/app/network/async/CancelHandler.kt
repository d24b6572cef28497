package app.network.async

import kotlin.jvm.internal.Lambda
import retrofit2.Call

/**
 * Invoked when the cancellable continuation is cancelled; cancels the call.
 */
class CancelHandler(val call: Call<*>, val kind: Int) : Lambda<Unit>(1),
        Function1<Throwable?, Unit> {
  /**
   * The cause is ignored; any cancellation cancels the call.
   */
  override fun invoke(cause: Throwable?) {
      call.cancel()
  }
}
