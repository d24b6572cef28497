/*
 * Continuation base that carries a coroutine context and caches the continuation produced by that
 * context's interceptor. intercepted() asks the ContinuationInterceptor once and reuses the result
 * on later calls. releaseIntercepted hands that wrapper back to the interceptor and leaves
 * CompletedContinuation in the slot.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class ContinuationImpl(completion: Continuation<Any?>?, context: CoroutineContext?) : BaseContinuationImpl(completion) {
    private val _context: CoroutineContext? = context

    /**
     * The context comes from the completion, so a null completion leaves the context null.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Throws when the stored context is null, for example after the one-argument constructor
     * received a null completion.
     */
    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * With no interceptor in the context, this continuation itself is cached and returned.
     */
    fun intercepted(): Continuation<Any?> =
            intercepted
                    ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                            .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Nothing is released when interception never ran or when the interceptor returned this
        // same object.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
