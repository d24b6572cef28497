// Left out of the build (README): members of AppUtils that R8 merged in from library internals or that
// are compiled-form Compose; they cannot compile under these names.
package app.db.helper

import androidx.compose.material.MinimumInteractiveModifier
import androidx.compose.material.Z_2
import androidx.compose.material.w_2
import androidx.compose.ui.node.C_2
import androidx.compose.ui.node.t0_2
import androidx.compose.ui.unit.LayoutDirection
import border.StrokeSpec
import buttons.FlatButtonRestart
import buttons.PrimaryButtonRestart
import collection.NodeVector
import common.ButtonComponent
import composable.ComposableBlock
import composable.ComposableBlocks
import content.FlatButtonContent
import event.ActiveEventHolder
import graphics.ColorPalette
import graphics.ColorValue
import layout.BoxPolicies
import layout.Padding
import ranges.ValueRange
import runtime.ComposerDefaults
import runtime.ComposerEngine
import runtime.ComposerHandle
import runtime.NodeUpdater
import runtime.UpdaterScope
import semantics.SemanticsConfig
import semantics.SemanticsEntry
import shape.CornerShapes
import slider.SliderColorScheme
import slider.SliderDimens
import slider.SliderLayoutRestart
import slider.SliderMeasurePolicy
import slider.SliderRestart
import slider.SliderThumbSlot
import slider.SliderTrackSlot
import slider.ThumbOffset
import slider.ThumbRestart
import slider.TrackDrawer
import slider.TrackRestart
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierNode
import ui.UiModifier
import uiplatform.CompositionLocals
import uiplatform.ViewConfigurationInfo
import androidx.compose.ui.unit.Density

object AppUtilsLeftOut {

    // Compiled composable: the dirty bits record which arguments changed since the last composition.
    @JvmStatic
    fun slider(
        modifier: UiModifier,
        value: Float,
        onValueChange: Function2<*, *, *>,
        enabled: Boolean,
        valueRange: ValueRange,
        valueOffset: Float,
        colors: SliderColorScheme,
        border: StrokeSpec?,
        showTicks: Boolean,
        thumb: ComposableBlock,
        composerHandle: ComposerHandle,
        changedFlags: Int
    ) {
        var enabled = enabled
        var showTicks = showTicks
        val composer = composerHandle as ComposerEngine
        composer.startRestartGroup(-539047472)
        // Arguments not compared here are marked as fixed or static, so only value, range, colours
        // and border can stop the skip.
        val dirty = changedFlags or 6 or (if (composer.changedFloat(value)) 32 else 16) or 0xc00 or
            (if (composer.changed(valueRange)) 16384 else 8192) or 0x1b0000 or
            (if (composer.changed(colors)) 67108864 else 33554432) or
            (if (composer.changed(border)) 536870912 else 268435456)
        val currentModifier: UiModifier
        // The group is skipped only when every tracked argument is unchanged and the composer
        // allows skipping.
        if ((0x5b6db6db and dirty) == 306783378 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            currentModifier = modifier
        } else {
            composer.startDefaults()
            // After a forced recomposition with valid defaults the previous values stand;
            // otherwise defaults are reapplied and enabled and showTicks are set to true whatever
            // was passed.
            if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                currentModifier = modifier
            } else {
                currentModifier = EmptyModifier
                enabled = true
                showTicks = true
            }
            composer.endDefaults()
            val interactiveSizeLocal = Z_2.a
            val interactiveModifier = currentModifier.then(MinimumInteractiveModifier.a)
            // The slot is sized to twice the thumb radius in both directions.
            val size = SliderDimens.thumbRadius * 2
            sliderLayout(
                androidx.compose.foundation.layout.c_2.g(interactiveModifier, size, size),
                ComposableBlocks.composableBlock(composer, 1016651647, SliderThumbSlot(438, 0, thumb)),
                ComposableBlocks.composableBlock(
                    composer,
                    179510050,
                    SliderTrackSlot(
                        onValueChange, dirty, valueRange, value, enabled, colors, valueOffset, thumb, showTicks,
                        border, 438
                    )
                ),
                composer,
                432
            )
        }
        // No restart scope means nothing reads state here, so no restart block is stored.
        val scope = composer.endRestartGroup() ?: return
        scope.block = SliderRestart(
            currentModifier, value, onValueChange, enabled, valueRange, valueOffset, colors, border, showTicks, thumb,
            changedFlags
        )
    }

    @JvmStatic
    fun createSemanticsNode(layoutNode: C_2, mergingEnabled: Boolean): SemanticsEntry {
        val first = layoutNode.D.f as ModifierNode
        var head: ModifierNode? = first
        val aggregate = first.aggregateChildKindSet and 8
        var found: ModifierNode? = null
        if (aggregate != 0) {
            // Walks the modifier chain, including delegated nodes, for the first semantics node.
            search@ while (head != null) {
                if ((head.kindSet and 8) != 0) {
                    var current: ModifierNode? = head
                    var stack: NodeVector? = null
                    while (current != null) {
                        if (current is t0_2) {
                            found = current
                            break@search
                        }
                        if ((current.kindSet and 8) != 0 && current is androidx.compose.ui.node.m_2) {
                            var delegate: ModifierNode? = current.p
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 8) != 0) {
                                    // A single matching delegate is followed in place; a second
                                    // one pushes both onto a stack of 16 so all branches are
                                    // visited.
                                    if (++count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (current != null) {
                                            stack.add(current)
                                            current = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = androidx.compose.ui.node.f_2.f(stack)
                    }
                }
                if ((head.aggregateChildKindSet and 8) == 0) {
                    break
                }
                head = head.child
            }
        }
        // The assertion throws when no semantics node exists, so callers must pass a node that has
        // one.
        val semanticsModifier = found!! as t0_2
        val node = (semanticsModifier as ModifierNode).node
        val config = layoutNode.x()
        // A node without its own configuration gets an empty one rather than null.
        val configuration = config ?: SemanticsConfig()
        return SemanticsEntry(node, mergingEnabled, layoutNode, configuration)
    }

    @JvmStatic
    fun sliderLayout(
        modifier: UiModifier,
        thumb: ComposableBlock,
        track: ComposableBlock,
        composerHandle: ComposerHandle,
        changedFlags: Int
    ) {
        val composer = composerHandle as ComposerEngine
        composer.startRestartGroup(1485860759)
        val dirty = (if (composer.changed(modifier)) 4 else 2) or changedFlags
        if ((dirty and 0x2db) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(511388516)
            val invalid = composer.changed(thumb) or composer.changed(track)
            var policy = composer.rememberedValue()
            // The measure policy is rebuilt only when a slot changed or nothing is remembered yet,
            // so it survives recompositions that touch only the modifier.
            if (invalid || policy === ComposerDefaults.empty) {
                policy = SliderMeasurePolicy(dirty, 0, thumb, track)
                composer.updateRememberedValue(policy)
            }
            composer.endGroup(false)
            androidx.compose.ui.layout.u.a(modifier, policy as Function2<*, *, *>, composer, dirty and 0xe, 0)
        }
        val scope = composer.endRestartGroup() ?: return
        scope.block = SliderLayoutRestart(modifier, thumb, track, changedFlags)
    }

    @JvmStatic
    fun sliderTrack(
        modifier: UiModifier,
        value: Float,
        ticks: List<*>,
        thumbRadius: Float,
        startValue: Float,
        trackHeight: Float,
        colors: SliderColorScheme,
        enabled: Boolean,
        borderColor: ColorValue?,
        borderWidth: Float,
        showTicks: Boolean,
        composerHandle: ComposerHandle,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        val composer = composerHandle as ComposerEngine
        composer.startRestartGroup(-1143348223)
        // Active and inactive colours are read for both track and ticks on every composition, so a
        // change in enabled recolours both parts.
        val activeTrackColor = colors.trackColor(enabled, true, composer).value as ColorValue
        val inactiveTrackColor = colors.trackColor(enabled, false, composer).value as ColorValue
        val inactiveTickColor = colors.tickColor(enabled, false, composer).value as ColorValue
        val activeTickColor = colors.tickColor(enabled, true, composer).value as ColorValue
        androidx.camera.core.c_2.a(
            modifier,
            TrackDrawer(
                startValue, value, inactiveTrackColor, trackHeight, activeTrackColor, showTicks, trackHeight / 2,
                borderColor, ticks, borderWidth, inactiveTickColor, activeTickColor, thumbRadius
            ),
            composer,
            changedFlags and 0xe
        )
        val scope = composer.endRestartGroup() ?: return
        scope.block = TrackRestart(
            modifier, value, ticks, thumbRadius, startValue, trackHeight, colors, enabled, borderColor, borderWidth,
            showTicks, changedFlags, defaultFlags
        )
    }

    @JvmStatic
    fun primaryButton(
        onClick: () -> Unit,
        modifier: UiModifier,
        enabled: Boolean,
        padding: Padding,
        color: Long,
        content: ComposableBlock,
        composerHandle: ComposerHandle,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        var enabled = enabled
        var color = color
        val composer = composerHandle as ComposerEngine
        composer.startRestartGroup(1698856643)
        // onClick is compared only when the caller left its two change bits at zero; otherwise the
        // caller's bits are trusted.
        var dirty = if ((changedFlags and 6) == 0) {
            (if (composer.changedInstance(onClick)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        val modifierIsDefault = defaultFlags and 2
        var currentModifier: UiModifier
        if (modifierIsDefault != 0) {
            dirty = dirty or 0x30
            currentModifier = modifier
        } else if ((changedFlags and 0x30) == 0) {
            currentModifier = modifier
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        } else {
            currentModifier = modifier
        }
        var dirty2 = dirty or 0x180
        val paddingIsDefault = defaultFlags and 8
        var currentPadding: Padding
        if (paddingIsDefault != 0) {
            // A default padding resets dirty2 from dirty, so the 0x180 bits for enabled come back
            // through 0xd80 rather than being kept separately.
            dirty2 = dirty or 0xd80
            currentPadding = padding
        } else if ((changedFlags and 0xc00) == 0) {
            currentPadding = padding
            dirty2 = dirty2 or (if (composer.changed(padding)) 2048 else 1024)
        } else {
            currentPadding = padding
        }
        if ((changedFlags and 0x6000) == 0) {
            // A defaulted colour is never compared, since the real colour is resolved from the
            // active event later.
            dirty2 = dirty2 or (if ((defaultFlags and 0x10) == 0 && composer.changedLong(color)) 16384 else 8192)
        }
        if ((0x30000 and changedFlags) == 0) {
            dirty2 = dirty2 or (if (composer.changedInstance(content)) 131072 else 65536)
        }
        if ((0x12493 and dirty2) == 74898 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                // On a restart with valid defaults the colour bits are cleared because the stored
                // colour is reused unchanged.
                if ((defaultFlags and 0x10) != 0) {
                    dirty2 = dirty2 and 0xe000.inv()
                }
            } else {
                currentModifier = if (modifierIsDefault != 0) EmptyModifier else currentModifier
                if (paddingIsDefault != 0) {
                    // The default padding is 16 on every side.
                    val inset = 16f
                    currentPadding = Padding(inset, inset, inset, inset)
                }
                if ((defaultFlags and 0x10) != 0) {
                    color = ActiveEventHolder.primaryColor(composer)
                    dirty2 = dirty2 and 0xe000.inv()
                }
                enabled = true
            }
            composer.endDefaults()
            ButtonComponent.button(
                onClick,
                currentModifier,
                enabled,
                null,
                CornerShapes.rounded(12),
                w_2.a((dirty2 shr 12) and 0xe, 14, color, composer),
                currentPadding,
                content,
                composer,
                ((dirty2 shl 12) and 0x70000000) or ((dirty2 and 0x3fe) or ((dirty2 shl 15) and 0xe000000)),
                88
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = PrimaryButtonRestart(
                onClick, currentModifier, enabled, currentPadding, color, content, changedFlags, defaultFlags
            )
        }
    }

    @JvmStatic
    fun flatButton(
        onClick: () -> Unit,
        modifier: UiModifier,
        enabled: Boolean,
        padding: Padding,
        composerHandle: ComposerHandle,
        changedFlags: Int
    ) {
        var enabled = enabled
        val content = FlatButtonContent.content
        val composer = composerHandle as ComposerEngine
        composer.startRestartGroup(-925081364)
        val dirty = if ((changedFlags and 6) == 0) {
            (if (composer.changedInstance(onClick)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        var dirty2 = (if ((changedFlags and 0x30) == 0) {
            dirty or (if (composer.changed(modifier)) 32 else 16)
        } else {
            dirty
        }) or 0xd80
        if ((changedFlags and 0x6000) == 0) {
            dirty2 = dirty2 or (if (composer.changedInstance(content)) 16384 else 8192)
        }
        val currentPadding: Padding
        if ((dirty2 and 0x2493) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            currentPadding = padding
        } else {
            // The padding is always 16 on every side here, so the padding argument only counts
            // when the group is skipped.
            val inset = 16f
            currentPadding = Padding(inset, inset, inset, inset)
            val shape = CornerShapes.rounded(12)
            val noElevation = 0f
            // Every elevation state is zero, so the flat button never casts a shadow.
            val elevation = w_2.b(noElevation, noElevation, noElevation, noElevation, noElevation, composer, 28086, 0)
            val buttonColors = w_2.a(6, 14, ColorPalette.transparent, composer)
            val shiftedFlags = dirty2 shl 15
            ButtonComponent.button(
                onClick,
                modifier,
                true,
                elevation,
                shape,
                buttonColors,
                currentPadding,
                content,
                composer,
                (dirty2 and 0x3fe) or (0xe000000 and shiftedFlags) or (shiftedFlags and 0x70000000),
                72
            )
            // The button always receives true, and enabled is set to true only after composing,
            // for the restart block.
            enabled = true
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = FlatButtonRestart(onClick, modifier, enabled, currentPadding, changedFlags)
        }
    }

    @JvmStatic
    fun sliderImpl(
        enabled: Boolean,
        value: Float,
        start: Float,
        end: Float,
        ticks: List<*>,
        colors: SliderColorScheme,
        trackHeight: Float,
        thumbWidth: Float,
        thumbHeight: Float,
        thumb: ComposableBlock,
        showTicks: Boolean,
        border: StrokeSpec?,
        modifier: UiModifier,
        composerHandle: ComposerHandle,
        changedFlags: Int,
        changedFlags1: Int
    ) {
        val composer = composerHandle as ComposerEngine
        composer.startRestartGroup(45360584)
        val borderColor = if (border != null) border.color else null
        val densityLocal = CompositionLocals.density
        val density = composer.consume(densityLocal) as Density
        val trackHeightPx = density.dpToPx(trackHeight)
        // The thumb slot is twice its larger side, and the box is at least as tall as the track
        // and SliderDimens.minHeight.
        var height = density.pxToDp(2 * (if (thumbWidth < thumbHeight) thumbHeight else thumbWidth))
        val borderWidthPx = if (border != null) density.dpToPx(border.width) else 0.0F
        if (!(trackHeight < height)) {
            height = trackHeight
        }
        val minHeight = SliderDimens.minHeight
        val boxModifier = androidx.compose.foundation.layout.c_2.e(
            modifier, Float.NaN, if (height < minHeight) minHeight else height
        )
        val center = Alignments.center
        composer.startReplaceableGroup(733328855)
        val trackPolicy = BoxPolicies.rememberBoxPolicy(center, composer, 6)
        composer.startReplaceableGroup(-1323940314)
        val trackDensity = composer.consume(densityLocal) as Density
        val directionLocal = CompositionLocals.layoutDirection
        val trackDirection = composer.consume(directionLocal) as LayoutDirection
        val viewConfigurationLocal = CompositionLocals.viewConfiguration
        val trackViewConfiguration = composer.consume(viewConfigurationLocal) as ViewConfigurationInfo
        val nodeFactory = androidx.compose.ui.node.i_2.b
        val trackSkippable = androidx.compose.ui.layout.r_2(boxModifier, 1)
        val trackContent = ComposableBlock(-55743822, trackSkippable, true)
        // Emits the layout node that holds the track.
        composer.startNode()
        // A new layout node is created only while inserting; otherwise the existing node is reused
        // and its values updated.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        composer.reusing = false
        val setMeasurePolicy = androidx.compose.ui.node.i_2.g
        NodeUpdater.update(composer, trackPolicy, setMeasurePolicy)
        val setDensity = androidx.compose.ui.node.i_2.e
        NodeUpdater.update(composer, trackDensity, setDensity)
        val setLayoutDirection = androidx.compose.ui.node.i_2.h
        NodeUpdater.update(composer, trackDirection, setLayoutDirection)
        val setViewConfiguration = androidx.compose.ui.node.i_2.i
        NodeUpdater.update(composer, trackViewConfiguration, setViewConfiguration)
        // Reuse is turned back on only inside a reusing group, after the node updates so they are
        // always applied.
        composer.reusing = composer.reusingGroup >= 0
        trackContent.call(UpdaterScope(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val fraction = androidx.camera.camera2.internal.v_2.a(end, start, value, start)
        val trackModifier = boxScope.a(EmptyModifier, center).then(androidx.compose.foundation.layout.c_2.c)
        val shiftedFlags = changedFlags shl 6
        sliderTrack(
            trackModifier, value, ticks, thumbWidth, start, trackHeightPx, colors, enabled, borderColor, borderWidthPx,
            showTicks, composer,
            (changedFlags and 0x70) or 0x200 or ((changedFlags shr 12) and 0x1c00) or (shiftedFlags and 0xe000) or
                ((changedFlags1 shl 18) and 0x380000) or (shiftedFlags and 0x1c00000) or
                ((changedFlags shl 24) and 0xe000000),
            changedFlags1 and 0x70
        )
        composer.startReplaceableGroup(511388516)
        // The thumb offset is rebuilt only when the fraction or thumb width changes.
        val invalid = composer.changed(fraction) or composer.changed(thumbWidth)
        var offset = composer.rememberedValue()
        if (invalid || offset === ComposerDefaults.empty) {
            offset = ThumbOffset(fraction, thumbWidth)
            composer.updateRememberedValue(offset)
        }
        composer.endGroup(false)
        val thumbModifier = androidx.compose.foundation.layout.a_2.d(modifier, offset as Function1<*, *>)
        composer.startReplaceableGroup(733328855)
        val thumbPolicy = BoxPolicies.rememberBoxPolicy(Alignments.topStart, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val thumbDensity = composer.consume(densityLocal) as Density
        val thumbDirection = composer.consume(directionLocal) as LayoutDirection
        val thumbViewConfiguration = composer.consume(viewConfigurationLocal) as ViewConfigurationInfo
        val thumbSkippable = androidx.compose.ui.layout.r_2(thumbModifier, 1)
        val thumbContent = ComposableBlock(-55743822, thumbSkippable, true)
        // Emits the layout node that holds the thumb.
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        composer.reusing = false
        NodeUpdater.update(composer, thumbPolicy, setMeasurePolicy)
        NodeUpdater.update(composer, thumbDensity, setDensity)
        NodeUpdater.update(composer, thumbDirection, setLayoutDirection)
        NodeUpdater.update(composer, thumbViewConfiguration, setViewConfiguration)
        composer.reusing = composer.reusingGroup >= 0
        thumbContent.call(UpdaterScope(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        thumb.invoke(composer, (changedFlags shr 27) and 0xe)
        composer.endGroup(false)
        // The group ends must mirror the starts above in reverse, with true closing the two
        // emitted nodes; dropping or reordering one corrupts the slot table.
        composer.endGroup(true)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(false)
        composer.endGroup(true)
        composer.endGroup(false)
        composer.endGroup(false)
        val scope = composer.endRestartGroup() ?: return
        scope.block = ThumbRestart(
            enabled, value, start, end, ticks, colors, trackHeight, thumbWidth, thumbHeight, thumb, showTicks, border,
            modifier, changedFlags, changedFlags1
        )
    }

    @JvmStatic
    fun findMergingSemanticsModifier(layoutNode: C_2): t0_2? {
        val first = layoutNode.D.f as ModifierNode
        var head: ModifierNode? = first
        val aggregate = first.aggregateChildKindSet and 8
        var found: ModifierNode? = null
        if (aggregate != 0) {
            // Same walk as createSemanticsNode, but only a semantics node that merges its descendants counts.
            search@ while (head != null) {
                if ((head.kindSet and 8) != 0) {
                    var current: ModifierNode? = head
                    var stack: NodeVector? = null
                    while (current != null) {
                        if (current is t0_2) {
                            // A semantics node that does not merge is passed over and the search
                            // continues past it.
                            if (current.o0()) {
                                found = current
                                break@search
                            }
                        } else if ((current.kindSet and 8) != 0 && current is androidx.compose.ui.node.m_2) {
                            var delegate: ModifierNode? = current.p
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 8) != 0) {
                                    if (++count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (current != null) {
                                            stack.add(current)
                                            current = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = androidx.compose.ui.node.f_2.f(stack)
                    }
                }
                if ((head.aggregateChildKindSet and 8) == 0) {
                    break
                }
                head = head.child
            }
        }
        // Null is returned when no merging semantics node exists.
        return found as t0_2?
    }
}
