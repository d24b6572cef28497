/*
 * The context with no elements: plus returns the other context unchanged, minusKey returns itself,
 * get finds nothing, and fold returns the initial value.
 */
package app.coroutine

import java.io.Serializable

object EmptyCoroutineContext : Collector, Serializable {
    private const val serialVersionUID: Long = 0
    override fun get(key: Key): Element? = null

    override fun plus(context: Collector): Collector = context

    override fun minusKey(key: Key): Collector = this

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial

    /**
     * Returns the singleton after deserialization, so identity checks against
     * EmptyCoroutineContext in plus and minusKey still hold.
     */
    private fun readResolve(): Any {
        return EmptyCoroutineContext
    }

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
