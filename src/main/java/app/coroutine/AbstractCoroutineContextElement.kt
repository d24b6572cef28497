/*
 * Base for a context element that is also its own one-entry context: get, minusKey and fold look
 * only at this element and its key.
 */
package app.coroutine

abstract class AbstractCoroutineContextElement(final override val key: Key) : Element {
    final override fun <R> fold(initial: R, operation: (R, Element) -> R): R = operation(initial, this)

    final override fun plus(context: Collector): Collector {
        // Adding the empty context leaves this element unchanged.
        if (context === EmptyCoroutineContext) return this
        // Example: this element under K1 plus B under K2 gives minusKey(K2) equal to this, so the
        // result is CombinedContext(B, this); if B also used K1, the result is B alone.
        return context.fold<Collector>(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) element else CombinedContext(element, removed)
        }
    }

    override fun minusKey(key: Key): Collector =
        if (this.key == key) EmptyCoroutineContext else this

    override fun get(key: Key): Element? = if (this.key == key) this else null
}
