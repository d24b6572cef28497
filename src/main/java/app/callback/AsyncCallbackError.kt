package app.callback

import android.util.Log
import app.failure.Failure

/**
 * Failure callbacks of the chat SDK's calls whose failure needs no answer of its own: the change
 * stays stored on the device and goes out with the next update.
 */
object AsyncCallbackError {
    /** Logs the failure and goes on. */
    @JvmField
    val DEFAULT: (Failure) -> Unit = { failure -> Log.w("AsyncCallbackError", "call failed: $failure") }
}
