package app.dispatch2

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The application-wide scope: bound to no job, it lives as long as the process (as GlobalScope).
 */
object AppScopes : CoroutineScope {
    override val coroutineContext: CoroutineContext = EmptyCoroutineContext

    /** The same scope, as Java callers name it. */
    @JvmField
    val global: CoroutineScope = this
}
