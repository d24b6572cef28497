/*
 * Carries a coroutine context as an element, found via context[CallContext] because the companion
 * is its Key.
 */
package client.engine

import kotlin.coroutines.CoroutineContext

class CallContext(val callContext: CoroutineContext) : CoroutineContext.Element {

    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<CallContext>
}
