package app.lists

import kotlinx.coroutines.CoroutineScope

/**
 * The block PassingLoader kind 3 runs on Dispatchers.Default: one list of the [first] list's
 * items followed by the [second] list's, in their order.
 */
class CombineListsBlock(val first: List<*>, val second: List<*>) : suspend (CoroutineScope) -> List<Any?> {
    override suspend fun invoke(scope: CoroutineScope): List<Any?> = first + second
}
