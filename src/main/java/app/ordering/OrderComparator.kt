/*
 * Orders values by their natural order, ascending when order is 0 and descending for any other
 * value; reversed hands back one of two shared instances.
 */
package app.ordering

@Suppress("UNCHECKED_CAST")
class OrderComparator(private val order: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?) = when (order) {
        // A value that is not Comparable throws ClassCastException, and a null throws on the cast;
        // for 1 and 2, order 0 gives a negative result and order 1 a positive one.
        0 -> (o1 as Comparable<Any?>).compareTo(o2 as Comparable<Any?>)
        else -> (o2 as Comparable<Any?>).compareTo(o1 as Comparable<Any?>)
    }

    override fun reversed(): Comparator<Any?> = when (order) {
        0 -> descending
        else -> ascending
    }

    companion object {
        private val ascending: OrderComparator = OrderComparator(0)
        private val descending: OrderComparator = OrderComparator(1)
    }
}
