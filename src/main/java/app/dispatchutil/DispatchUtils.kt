package app.dispatchutil

import app.dispatch2.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

object DispatchUtils {
    /** Dispatches block on dispatcher (its z, the dispatch call). */
    fun dispatchWith(dispatcher: CoroutineDispatcher, context: CoroutineContext, block: Runnable) {
        dispatcher.z(context, block)
    }

    fun checkParallelism(parallelism: Int) {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }
}
