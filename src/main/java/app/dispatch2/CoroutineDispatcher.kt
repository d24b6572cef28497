/*
 * A coroutine context element that intercepts continuations, registered under the
 * ContinuationInterceptor key, with a TopLevelKey companion so a context can also be searched by
 * this dispatcher's own key. Subclasses supply z, and D hands the work to
 * DispatchUtils.dispatchWith along with the context. get and minusKey share one matching rule, so
 * a key that finds this dispatcher is also the key that removes it. limitedParallelism wraps this
 * dispatcher in a LimitedDispatcher, and isDispatchNeeded opts out only for UnconfinedDispatcher.
 */
package app.dispatch2

import app.dispatchutil.DispatchUtils
import app.dispatchutil.LimitedDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class CoroutineDispatcher :
    ContinuationInterceptor, AbstractCoroutineContextElement(ContinuationInterceptor) {
    abstract fun z(p0: CoroutineContext, p1: Runnable)

    open fun D(context: CoroutineContext, block: Runnable): Unit =
        DispatchUtils.dispatchWith(this, context, block)

    /**
     * A TopLevelKey matches when it is this element's own key, or names that key as its baseKey,
     * and its safeCast also accepts this object. The plain ContinuationInterceptor key always
     * returns this dispatcher, and every other key yields null.
     */
    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is TopLevelKey<*, *>) {
            if (this.key === key || key.baseKey === this.key) {
                @Suppress("UNCHECKED_CAST")
                val element = key.safeCast(this) as E?
                if (element != null) {
                    return element
                }
            }
        } else if (ContinuationInterceptor === key) {
            @Suppress("UNCHECKED_CAST")
            return this as E
        }
        return null
    }

    /**
     * Uses the same test as get: only for a key that get would resolve to this dispatcher does the
     * result drop to EmptyCoroutineContext. For any other key the dispatcher comes back unchanged.
     */
    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (key is TopLevelKey<*, *>) {
            if (this.key === key || key.baseKey === this.key) {
                if (key.safeCast(this) != null) EmptyCoroutineContext else this
            } else this
        } else {
            if (ContinuationInterceptor === key) EmptyCoroutineContext else this
        }
    }

    /**
     * Only an UnconfinedDispatcher answers false here; every other subclass that does not override
     * this asks to dispatch, whatever the context.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is UnconfinedDispatcher

    public open fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        // Validation runs before the wrapper is built, so a parallelism that DispatchUtils rejects
        // never produces a LimitedDispatcher.
        DispatchUtils.checkParallelism(parallelism)
        return LimitedDispatcher(this, parallelism)
    }

    override fun toString(): String {
        return this.javaClass.simpleName + '@' + CoroutineLauncher.hexAddress(this)
    }

    /**
     * The lambda passed here is the cast step used by safeCast: it returns the element as a
     * CoroutineDispatcher, or null when the element is some other interceptor.
     */
    companion object Key : TopLevelKey<ContinuationInterceptor, CoroutineDispatcher>(
        ContinuationInterceptor,
        { it as? CoroutineDispatcher }
    )
}
