/*
 * Dispatches one shared callback body on kind. Kind 0 measures the thumb and slider slots. Kinds 1
 * and 2 provide composition locals. Kind 3 calls a stored composable lambda. Kind 4 renders item
 * content. Kind 6 builds a pinnable lazy list item. The remaining kinds call other stored
 * composables. p1 is the SubcomposeMeasureScope for kind 0 and the Composer for the rest. first
 * and second hold the captured arguments and are cast per kind, so a kind paired with arguments of
 * the wrong type fails with ClassCastException.
 */
package app.slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import com.smarttoolfactory.slider.SlotsEnum
import itemcontent.ItemContent
import lazylayout.PinnableItem
import lazylist.LazyItemProvider
import textcontent.InlineContent

/**
 * Shared body for several layout and recomposition callbacks; [kind] selects which one runs.
 * For kind 6 [changed] holds the item index.
 */
class SubcomposeSlotContent(
    val changed: Int,
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Fixes kind at 6, stores the provider as first, and puts the item index in changed.
     */
    constructor(changed: Int, second: Any?, provider: LazyItemProvider) : this(changed, 6, provider, second)

    /**
     * Reorders the arguments into the primary constructor, with the lambda as first and the other
     * value as second.
     */
    constructor(second: Any?, first: ComposableLambda, changed: Int, kind: Int) : this(changed, kind, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // The thumb slot is subcomposed and measured before the slider slot because its
                // size feeds the slider content. first() throws NoSuchElementException if the slot
                // emits nothing.
                val thumbPlaceables = scope.subcompose(SlotsEnum.Thumb, first as @Composable () -> Unit)
                    .map { it.measure(constraints) }
                val thumbPlaceable = thumbPlaceables.first()
                val thumbSize = IntSize(thumbPlaceable.width, thumbPlaceable.height)
                val slot = SlotsEnum.Slider
                // Hands the thumb size and the same constraints to the slider slot's content, so
                // the track layout knows how much room the thumb takes.
                val sliderContent = SliderDrawContent(second as ComposableLambda, thumbSize, constraints, this.changed)
                val sliderPlaceables = scope.subcompose(
                    slot,
                    composableLambdaInstance(-279876749, true, sliderContent) as @Composable () -> Unit
                ).map { it.measure(constraints) }
                // Only the first slider placeable sets the layout size and is placed. The layout
                // is exactly as large as that placeable.
                val sliderPlaceable = sliderPlaceables.first()
                val width = sliderPlaceable.width
                val height = sliderPlaceable.height
                val placer = LayoutPlacer(sliderPlaceable, 0)
                return scope.layout(width, height, emptyMap(), placer)
            }
            1 -> {
                val composer = p1 as Composer
                val values = second as Array<ProvidedValue<*>>
                // The copy gives CompositionLocalProvider its own array, so later writes to the
                // stored array do not reach it.
                val copied = values.copyOf()
                val flags = updateChangedFlags(this.changed or 1)
                CompositionLocalProvider(copied, first as ComposableLambda, composer, flags)
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(this.changed or 1)
                CompositionLocalProvider(second as ProvidedValue<*>, first as ComposableLambda, composer, flags)
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                // Here 1 is ORed in after updateChangedFlags, while the other kinds OR it into
                // changed before the conversion.
                val flags = updateChangedFlags(this.changed) or 1
                (first as ComposableLambda).invoke(second, composer, flags)
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(this.changed or 1)
                (first as ItemContent).Content(second, composer, flags)
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(this.changed or 1)
                androidx.camera.core.c_2.a(first as Modifier, second as Function1<*, *>, composer, flags)
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                // p2 is the changed word from the runtime. For example, 2 gives low bits 2, so
                // parametersChanged is false and the composer may skip. 3 gives low bits 3, so
                // parametersChanged is true.
                val changedArg = (p2 as Number).toInt()
                val parametersChanged = (changedArg and 3) != 2
                val skipFlag = changedArg and 1
                // The runtime decides from parametersChanged and the lowest bit whether to run the
                // body or skip to the group end.
                if (composer.shouldExecute(parametersChanged, skipFlag)) {
                    val provider = first as LazyItemProvider
                    composer.startReplaceGroup(-462424778)
                    val pinnedItems = provider.state.pinnedItems
                    // For this kind, changed carries the item index, as set by the three-argument
                    // constructor, not a flag word.
                    val index = this.changed
                    val content = composableLambda(composer, -824725566, true, LazyItemContent(index, 1, provider))
                    // Wraps the item content with the provider's pinned items, so the item at this
                    // index can be kept while pinned. second is passed as the item key.
                    PinnableItem(second, index, pinnedItems, content, composer, 3072)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(this.changed or 1)
                // Reached by kind 7 and by any value outside 0 to 6.
                InlineContent(first as androidx.compose.ui.text.g_2, second as List<*>, composer, flags)
                return Unit
            }
        }
    }
}
