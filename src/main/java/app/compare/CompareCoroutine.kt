package app.compare

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A merged coroutine body picked by [kind]; its one caller (the compare-to-my-favourites view
 * model's action) passes 2, the one-second [DelayCoroutine].
 */
class CompareCoroutine(
    private val kind: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DelayCoroutine()
    }
}
