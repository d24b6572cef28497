package app.dispatch2

import kotlin.coroutines.CoroutineContext

/**
 * A context key built on a base key: a key built on another TopLevelKey takes that key's base, and
 * safeCast keeps only elements of the subtype E.
 */
open class TopLevelKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    val safeCast: (CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    val baseKey: CoroutineContext.Key<*> =
        if (baseKey is TopLevelKey<*, *>) baseKey.baseKey else baseKey
}
