package explore

import areas.Area
import areas.AreaItem

/** Content types for lazy list items, and the lookup of an area's item. */
class ExploreItemKeyLambda(
    val items: List<*>,
    val type: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (type) {
        // An existing AreaItem for the area is reused, and a new one is built only when none
        // matches.
        2 -> {
            val area = value as Area
            (items.firstOrNull { (it as AreaItem).area == area } as AreaItem?) ?: AreaItem(area)
        }
        else -> {
            // The lookup only enforces the index range. Returning null gives every item the same
            // content type.
            items[(value as Number).toInt()]
            null
        }
    }
}
