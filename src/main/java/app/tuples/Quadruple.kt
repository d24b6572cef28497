package app.tuples

/**
 * Four values taken together, like Pair and Triple for two and three.
 */
data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
)
