package app.select

import app.chat.holder.MultiTypeAdapter
import app.filter.SportItem

/**
 * The row callback of MultiTypeAdapter's sport kind (kind 13): a picked sport row hands its
 * sport item to the adapter's owner, as the feature and unit rows do (SwitchCallback 7, 10).
 */
class SelectLambda(
    val kind: Int,
    val target: Any,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val position = p1 as Int
        val item = p2 as SportItem
        val adapter = target as MultiTypeAdapter
        adapter.onItemSelected(item)
        adapter.selectPosition(position)
        return Unit
    }
}
