/*
 * Predicate that accepts every argument, null included.
 */
package app.functions

object AlwaysTrueFunction : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
}
