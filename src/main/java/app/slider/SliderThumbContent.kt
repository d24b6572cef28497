/*
 * Measures the slider track against the thumb size and layout width, keeps the thumb's pixel
 * offset in remembered state, and wires press and drag gestures before drawing the root content.
 * The track runs from thumbStart to trackEnd. thumbStart is the larger of half the thumb width and
 * half the track height. trackEnd is the width minus thumbStart. These two values feed the initial
 * offset, the ValueToOffset mapping, both gesture handlers and SliderRootContent. The Ref boxes
 * let every consumer share the same float cells created in one composition.
 */
package app.slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref
import app.slider.SliderRootContent

class SliderThumbContent(
    val onValueChange: Function2<*, *, *>,
    val changedFlags: Int,
    val valueRange: ClosedFloatingPointRange<Float>,
    val value: Float,
    val enabled: Boolean,
    val colors: SliderColors,
    val trackHeight: Dp,
    val thumb: ComposableLambda,
    val showInactiveTrack: Boolean,
    val interactionSource: MutableInteractionSource,
    val changedFlags1: Int,
) : (IntSize, Constraints, Composer, Int) -> Unit {

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(size: IntSize, constraints: Constraints, composer: Composer, changed: Int) {
        // When changed leaves the size bits at 0, whether size changed is asked of the composer,
        // and 4 (changed) or 2 (same) is ORed in.
        val dirtyWithSize = if ((changed and 0xe) == 0) {
            (if (composer.changed(size)) 4 else 2) or changed
        } else {
            changed
        }
        // Constraints get the same treatment with 32 or 16. For example, changed 0 with size and
        // constraints unchanged gives 2 or 16 = 18, which stays 18 after the 0x2db mask.
        val dirty = (if ((changed and 0x70) == 0) {
            dirtyWithSize or (if (composer.changed(constraints)) 32 else 16)
        } else {
            dirtyWithSize
        }) and 0x2db
        // Skipping needs the masked word to be exactly 146 = 128 + 16 + 2. Bit 128 can only come
        // from the incoming changed, so the 18 from the example above never skips.
        if (dirty == 146) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Gesture handlers receive this State rather than the lambda. The State is one remembered
        // object, so a new onValueChange does not count as a changed key below and does not
        // re-create the handlers.
        val onValueChangeState: State<*> = rememberUpdatedState(onValueChange, composer)
        // The key is the constant 0, so after the first composition composer.changed reports no
        // change and the remembered list is reused. The group only ever stores an empty list, so
        // tickFractions is empty.
        val tickKey: Int = 0
        composer.startReplaceableGroup(1157296644)
        val tickKeyChanged = composer.changed(tickKey)
        var rememberedTicks = composer.rememberedValue()
        val empty = Composer.Empty
        if (tickKeyChanged || rememberedTicks === empty) {
            rememberedTicks = emptyList<Float>()
            composer.updateRememberedValue(rememberedTicks)
        }
        composer.endReplaceableGroup()
        val tickFractions = rememberedTicks as List<*>
        val isRtl: Boolean
        if (composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl) {
            isRtl = true
        } else {
            isRtl = false
        }
        // Uses maxWidth, so an unbounded width constraint makes the track end at a very large
        // pixel value.
        val width = constraints.maxWidth.toFloat()
        // integer division, as the thumb width is an Int
        val thumbHalfWidth = (size.width / 2).toFloat()
        val height = size.height.toFloat()
        val thumbStart = Ref.FloatRef()
        val trackEnd = Ref.FloatRef()
        val halfTrackHeight = Ref.FloatRef()
        val density = composer.consume(LocalDensity)
        // Half the track height in pixels via the current density. For example, 4.dp at density 2
        // gives 8 / 2 = 4.
        var start = with(density) { trackHeight.toPx() } / 2
        halfTrackHeight.element = start
        // Keeps the larger of the two halves, so a thin thumb still leaves room for the track's
        // rounded ends. For example, a 40px thumb gives 20, which beats 4.
        if (!(thumbHalfWidth < start)) {
            start = thumbHalfWidth
        }
        thumbStart.element = start
        // Mirrors the inset at the far end. For example, width 300 with start 20 gives trackEnd
        // 280.
        trackEnd.element = width - start
        composer.startReplaceableGroup(-492369756)
        var rememberedOffset = composer.rememberedValue()
        val range = this.valueRange
        val currentValue = value
        val rangeEnd = range.endInclusive
        val rangeStart = range.start
        // Initialised only when nothing is remembered yet. This block does not recompute the
        // offset on later compositions when value, range or width change.
        if (rememberedOffset === empty) {
            val startPx = thumbStart.element
            val endPx = trackEnd.element
            val span = rangeEnd - rangeStart
            val rawFraction: Float
            // A zero-width range would divide by zero, so the fraction is fixed at 0 and the thumb
            // starts at thumbStart.
            if (span == 0.0f) {
                rawFraction = 0.0f
            } else {
                rawFraction = (currentValue - rangeStart) / span
            }
            val clamped = rawFraction.coerceIn(0.0f, 1.0f)
            // Linear interpolation between the track ends. For example, value 0.5 in 0..1 with
            // ends 20 and 280 gives 0.5 * 280 + 0.5 * 20 = 150.
            rememberedOffset = mutableStateOf(clamped * endPx + (1 - clamped) * startPx)
            composer.updateRememberedValue(rememberedOffset)
        }
        composer.endReplaceableGroup()
        val thumbOffset = rememberedOffset as MutableState<Float>
        // Built from the Ref boxes themselves rather than their current floats, so it reads
        // whatever the boxes hold when it runs.
        val scaleToOffset = ValueToOffset(range, thumbStart, trackEnd)
        val trackRange = thumbStart.element..trackEnd.element
        val flags = this.changedFlags
        val shiftedFlags = flags shr 9
        // The flag word is rebuilt from the stored changedFlags by shifting and masking, not from
        // the incoming changed argument.
        SyncThumbOffset(
            scaleToOffset, range, trackRange, thumbOffset, value, composer,
            (shiftedFlags and 0x70) or 0xc00 or ((flags shl 9) and 0xe000)
        )
        // coerceIn requires rangeStart not to exceed rangeEnd and throws IllegalArgumentException
        // otherwise. An out-of-range value is pinned to the nearer end before the fraction is
        // taken.
        val clampedValue = currentValue.coerceIn(rangeStart, rangeEnd)
        val span = rangeEnd - rangeStart
        // Fraction of the range for drawing, 0 for a zero-width range. For example, value 2 in
        // 0..4 gives 0.5.
        val fraction = (if (span == 0.0f) 0.0f else (clampedValue - rangeStart) / span).coerceIn(0.0f, 1.0f)

        // Any change in these nine keys re-creates the press handler. The track ends and half
        // height are compared by their float contents. A new Ref box holding the same numbers
        // therefore keeps the handler remembered earlier, along with the boxes it captured.
        val pressKeys = arrayOfNulls<Any>(9)
        pressKeys[0] = enabled
        pressKeys[1] = null
        pressKeys[2] = thumbOffset
        pressKeys[3] = isRtl
        pressKeys[4] = trackEnd.element
        pressKeys[5] = thumbStart.element
        pressKeys[6] = onValueChangeState
        pressKeys[7] = range
        pressKeys[8] = halfTrackHeight.element
        composer.startReplaceableGroup(-568225417)
        var pressKeysChanged = false
        // Every key is checked without short-circuiting, so each composer.changed call runs and
        // records its slot on every composition.
        for (index in 0 until 9) {
            pressKeysChanged = pressKeysChanged or composer.changed(pressKeys[index])
        }
        var pressHandler = composer.rememberedValue()
        if (pressKeysChanged || pressHandler === empty) {
            pressHandler = SliderPressGesture(
                enabled, thumbOffset, isRtl, trackEnd, thumbStart, onValueChangeState, halfTrackHeight, range, null
            )
            composer.updateRememberedValue(pressHandler)
        }
        composer.endReplaceableGroup()
        // Both pointerInput calls are keyed on Unit. Which handler runs is therefore settled by
        // the remembered handler objects, not by the pointerInput key.
        val pressModifier = Modifier.pointerInput(Unit, pressHandler as suspend PointerInputScope.() -> Unit)

        // Same keys as the press handler in a different order, remembered in its own group, so
        // press and drag handlers are replaced together when any of them changes.
        val dragKeys = arrayOfNulls<Any>(9)
        dragKeys[0] = enabled
        dragKeys[1] = thumbOffset
        dragKeys[2] = isRtl
        dragKeys[3] = trackEnd.element
        dragKeys[4] = thumbStart.element
        dragKeys[5] = onValueChangeState
        dragKeys[6] = range
        dragKeys[7] = halfTrackHeight.element
        dragKeys[8] = null
        composer.startReplaceableGroup(-568225417)
        var dragKeysChanged = false
        for (index in 0 until 9) {
            dragKeysChanged = dragKeysChanged or composer.changed(dragKeys[index])
        }
        var dragHandler = composer.rememberedValue()
        if (dragKeysChanged || dragHandler === empty) {
            val handler = SliderDragGesture(
                enabled, thumbOffset, isRtl, trackEnd, thumbStart, onValueChangeState, halfTrackHeight, range, null
            )
            composer.updateRememberedValue(handler)
            dragHandler = handler
        }
        composer.endReplaceableGroup()
        // The press detector is installed first and the drag detector is chained after it on the
        // same modifier, which is then handed to SliderRootContent.
        val gestureModifier = pressModifier.pointerInput(Unit, dragHandler as suspend PointerInputScope.() -> Unit)

        val startPx = thumbStart.element
        val endPx = trackEnd.element
        val flags1 = changedFlags1
        // Draws with the clamped fraction rather than thumbOffset. Both flag words are repacked
        // from the stored changedFlags and changedFlags1, so the caller's changed argument does
        // not reach this call.
        SliderRootContent(
            enabled, fraction, startPx, endPx, tickFractions, colors, trackHeight, thumbHalfWidth, height,
            thumb, showInactiveTrack, interactionSource, gestureModifier, composer,
            (shiftedFlags and 0xe) or 0x8000 or (0x70000 and shiftedFlags) or ((flags shr 3) and 0x380000) or
                ((flags1 shl 21) and 0x70000000),
            ((flags1 shr 3) and 0xe) or ((flags1 shl 3) and 0x70) or ((flags shr 21) and 0x380)
        )
    }
}
