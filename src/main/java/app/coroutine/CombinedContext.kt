/*
 * Stores a context of several elements as a left-leaning chain: each node holds the newest
 * element, and left holds the rest, ending in a bare element. plus and minusKey rebuild the chain
 * so that each key appears once and a one-element result collapses to the bare element, never a
 * node with an empty left. fold runs from the oldest element to the newest, and equality, toString
 * and serialization are built on fold or on walking the chain.
 */
package app.coroutine

import text.StringBuilders
import java.io.Serializable
import kotlin.jvm.internal.Ref

internal class CombinedContext(
    @JvmField val element: Element,
    @JvmField val left: Collector
) : Collector, Serializable {
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun plus(context: Collector): Collector {
        if (context === EmptyCoroutineContext) return this
        // Each added element first removes any element under its key, so the newer one replaces it.
        return context.fold<Collector>(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) element else CombinedContext(element, removed)
        }
    }

    /**
     * Removes at most one node, since keys are kept unique; returns this when the key is absent,
     * so callers can spot no change by identity.
     */
    override fun minusKey(key: Key): Collector {
        if (element.get(key) != null) return left
        val newLeft = left.minusKey(key)
        if (newLeft === left) return this
        if (newLeft === EmptyCoroutineContext) return element
        return CombinedContext(element, newLeft)
    }

    /**
     * Walks the chain in a loop, newest element first, instead of recursing; the final left is a
     * bare element and answers get itself.
     */
    override fun get(key: Key): Element? {
        var cur = this
        while (true) {
            val found = cur.element.get(key)
            if (found != null) return found
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next.get(key)
            }
        }
    }

    /**
     * Starts at 2 because a node holds its element plus at least one more in left; for example [A,
     * B, C] is two nodes and returns 3.
     */
    fun size(): Int {
        var size = 2
        var cur = this
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            ++size
        }
    }

    private fun contains(element: Element): Boolean =
        get(element.key) == element

    /**
     * The final cast relies on the chain ending in a bare element.
     */
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) cur = next
            else return contains(next as Element)
        }
    }

    /**
     * Two contexts are equal when their sizes match and each element of one is found under its key
     * in the other, so the order of adding does not matter.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * Adds up to the sum of all element hashes, so it does not depend on order and stays
     * consistent with equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        StringBuilders.appendAndBuild(StringBuilder("["), fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" }, ']')

    /**
     * Java serialization hook: writes a SerializedContext holding the elements in fold order,
     * after checking that fold visited exactly size() elements.
     */
    private fun writeReplace(): Any {
        val size = size()
        val elements = arrayOfNulls<Collector>(size)
        val index = Ref.IntRef()
        fold(Unit) { _, element -> elements[index.element++] = element }
        if (index.element == size) {
            return SerializedContext(elements)
        } else throw IllegalStateException("Check failed.")
    }
}
