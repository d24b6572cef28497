package callbacks

import android.util.Log
import app.failure.Failure

/**
 * The chat SDK's shared failure callbacks: each logs what failed and goes on (nothing is retried
 * from here).
 */
object ResultCallbacks {
    private const val TAG = "ResultCallbacks"

    /** Storing the show flow values (the deep link's ctm_ keys) failed; the query stays stored. */
    @JvmField
    val storageCallback: (Failure) -> Unit = { failure -> Log.w(TAG, "storing show flow values failed: $failure") }

    /** Saving a batch of incoming chat messages failed. */
    @JvmField
    val saveCallback: (Throwable) -> Unit = { error -> Log.w(TAG, "saving chat messages failed", error) }

    /** Saving re-dated chat messages again failed. */
    @JvmField
    val resaveCallback: (Throwable) -> Unit = { error -> Log.w(TAG, "saving re-dated chat messages failed", error) }
}
