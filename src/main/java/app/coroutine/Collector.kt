package app.coroutine

/**
 * Indexed set of [Element]s, each found by its [Key] (the shape of a coroutine context).
 */
interface Collector {
    fun get(key: Key): Element?

    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    fun plus(context: Collector): Collector

    fun minusKey(key: Key): Collector
}

/** Key an [Element] of a [Collector] is found by. */
interface Key

/** One entry of a [Collector]; on its own it is a one-element collector. */
interface Element : Collector {
    val key: Key
}
