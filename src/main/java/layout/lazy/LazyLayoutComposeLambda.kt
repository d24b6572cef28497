/*
 * Stores the arguments for one of two AppHelpers render calls and replays them when invoked with a
 * composer. Kind 0 renders the header bar, and any other kind renders the footer bar. input and
 * output are cast to different types in each branch, so they must match the kind. The header
 * branch also requires itemProvider to be an ItemProviderImpl.
 */
package layout.lazy

import app.ui.util.AppHelpers
import arrangement.Placement
import items.ItemDefinition
import items.ItemProvider
import items.ItemProviderImpl
import items.LocalItemState
import kotlin.jvm.internal.Lambda
import lazycontent.ContentFactory
import lazycontent.ItemKey
import lazycontent.LayoutScope
import runtime.ChangeFlags
import runtime.ComposeHost
import sizing.Constraints

class LazyLayoutComposeLambda(
    val itemProvider: ItemProvider,
    val state: ChatRepository3,
    val scope: LayoutScope,
    val input: Any?,
    val output: Any?,
    val constraints: Constraints,
    val isVertical: Boolean,
    val placement: Placement,
    val contentFactory: Function1<Any?, Any?>,
    val startIndex: Int,
    val endIndex: Int,
    val kind: Int
) : Lambda<Unit>(2), (ComposeHost, Int) -> Unit {
    override fun invoke(composer: ComposeHost, changed: Int) {
        when (kind) {
            0 -> {
                // The flags come from startIndex with its lowest bit set, passed through
                // ChangeFlags.update. endIndex goes through unchanged as the last argument, and
                // the incoming changed value is ignored.
                val flags = ChangeFlags.update(startIndex or 1)
                AppHelpers.renderHeaderBar(
                    itemProvider as ItemProviderImpl, state, scope, input as ContentFactory, output as ItemDefinition,
                    constraints, isVertical, placement, contentFactory, composer, flags, endIndex
                )
            }
            else -> {
                val flags = ChangeFlags.update(startIndex or 1)
                AppHelpers.renderFooterBar(
                    itemProvider, state, scope, input as ItemKey, output as LocalItemState,
                    constraints, isVertical, placement, contentFactory, composer, flags, endIndex
                )
            }
        }
    }
}
