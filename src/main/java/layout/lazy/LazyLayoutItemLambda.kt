/*
 * Captures every argument of a FlowUtils.renderItem call so it can run later as a two-argument
 * composable lambda. Invoking it forwards the captured values together with the given composer.
 */
package layout.lazy

import arrangement.Placement
import flow.FlowUtils
import items.ItemDefinition
import items.ItemProvider
import items.LocalItemState
import kotlin.jvm.internal.Lambda
import lazycontent.ContentFactory
import lazycontent.ItemKey
import lazycontent.LayoutScope
import runtime.ChangeFlags
import runtime.ComposeHost
import sizing.Constraints

class LazyLayoutItemLambda(
    val itemProvider: ItemProvider,
    val state: ChatRepository3,
    val scope: LayoutScope,
    val isReversed: Boolean,
    val constraints: Constraints,
    val isVertical: Boolean,
    val placement: Placement,
    val semantics: ItemDefinition,
    val content: ContentFactory,
    val itemDefinition: LocalItemState,
    val itemKey: ItemKey,
    val contentFactory: Function1<Any?, Any?>,
    val startIndex: Int,
    val endIndex: Int,
    val extra: Int
) : Lambda<Unit>(2), (ComposeHost, Int) -> Unit {
    override fun invoke(composer: ComposeHost, changed: Int) {
        // Both flag arguments come from captured fields rather than from changed: startIndex with
        // bit 0 set, and endIndex, each passed through ChangeFlags.update. extra is forwarded as
        // it is.
        FlowUtils.renderItem(
            itemProvider, state, scope, isReversed, constraints,
            isVertical, placement, semantics, content, itemDefinition,
            itemKey, contentFactory, composer, ChangeFlags.update(startIndex or 1),
            ChangeFlags.update(endIndex), extra
        )
    }
}
