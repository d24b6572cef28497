package explore

/** Content types for lazy list items, and the lookup of an area's item. */
class ExploreItemKeyLambda(
    val items: List<*>,
    val type: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (type) {
        else -> {
            // The lookup only enforces the index range. Returning null gives every item the same
            // content type.
            items[(value as Number).toInt()]
            null
        }
    }
}
