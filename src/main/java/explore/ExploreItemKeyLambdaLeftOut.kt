// Left out of the build (README): kind 2 of ExploreItemKeyLambda names areas.Area and
// areas.AreaItem, which stand nowhere in the tree under these or other names; no caller builds
// kind 2 (the explore lists use kinds 0, 1, 3, 4 and 6).
package explore

import areas.Area
import areas.AreaItem

object ExploreItemKeyLambdaLeftOut {
    fun invokeLeftOut(items: List<*>, type: Int, value: Any?): Any? = when (type) {
        // An existing AreaItem for the area is reused, and a new one is built only when none
        // matches.
        2 -> {
            val area = value as Area
            (items.firstOrNull { (it as AreaItem).area == area } as AreaItem?) ?: AreaItem(area)
        }
        else -> null
    }
}
