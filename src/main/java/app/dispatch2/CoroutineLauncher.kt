package app.dispatch2

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchCoroutine

/**
 * The coroutine builders the app calls in their compiled form: [launch] takes the scope, an
 * optional context and start mode (null for the default) and the block, then the mask of defaulted
 * arguments that the compiled call passes along. A block is a suspend function of the scope or a
 * compiled coroutine class (a Function2 over the scope and the continuation).
 */
object CoroutineLauncher {

    /** Launches [block] in [scope]; a null [context] or [start] means the default one. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: Any,
        mask: Int = 3,
    ): Job = scope.launchCoroutine(
        context ?: EmptyCoroutineContext,
        start ?: CoroutineStart.DEFAULT,
        block as suspend CoroutineScope.() -> Unit,
    )

    /** The same launch, under the name of the compiled default-arguments call. */
    @JvmStatic
    @JvmName("launch\$default")
    fun launchDefault(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Any,
        mask: Int,
    ): Job = launch(scope, context, start, block, mask)

    /** The same launch, as some callers name it. */
    @JvmStatic
    fun start(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Any,
        mask: Int,
    ): Job = launch(scope, context, start, block, mask)

    /** Runs [block] in [context] and returns its result. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> withContext(context: CoroutineContext, block: Any): T =
        kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> T)

    /** Runs [block] in a new scope that completes when all its children do. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> coroutineScope(block: Any): R =
        kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> R)

    /** Suspends for [timeMillis] milliseconds. */
    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** The identity hash code of [value] in hexadecimal, as coroutine debug strings show it. */
    @JvmStatic
    fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
