package callbacks

/** A no-argument function that computes its value each time it is called. */
interface Producer<out T> {
    fun compute(): T
}
