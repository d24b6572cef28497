package app.coroutine

import app.ui2.AppUtils

/**
 * A lone context element acts as a one-element context, keyed by the given key.
 */
abstract class AbstractCoroutineContextElement(final override val key: Key) : Element {
    /**
     * A single element folds by applying the operation once to itself.
     */
    final override fun <R> fold(initial: R, operation: (R, Element) -> R): R = operation(initial, this)

    final override fun plus(context: Collector): Collector = AppUtils.plusContext(this, context)

    override fun minusKey(key: Key): Collector =
        AppUtils.minusContextKey(this, key)

    override fun get(key: Key): Element? = AppUtils.getContextElement(this, key)
}
