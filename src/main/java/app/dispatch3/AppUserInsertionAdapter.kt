package app.dispatch3

import android.os.Handler

/**
 * Owner of a main-thread [handler] that posted a delayed callback; DispatchLambda's kind 0 removes
 * that callback when the waiting coroutine is cancelled.
 */
interface AppUserInsertionAdapter {
    val handler: Handler
}

/** The delayed callback posted on [AppUserInsertionAdapter.handler]. */
typealias PendingCallback = Runnable
