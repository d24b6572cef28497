/*
 * Supplies composable bodies taking (scope, Composer, changed) for an overlay, with behavior
 * chosen by mode. Mode 0 remembers two callbacks built from the D0.Y_2 holder and emits an outer
 * box chained with the first callback. Inside it goes an inner box whose modifier uses the second
 * callback, and the stored content is composed inside that. Mode 1 works out dirty flags from the
 * showcase scope and skips when allowed. Otherwise it passes the click callback and a modifier
 * chain built from the scope's state, a style and the haze holder to d_2.a. Both modes return
 * Unit.
 */
package app.showcase

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import theme.accentColor
import app.ui.StateLambda

/**
 * Mode 0 is the content of an animated overlay: a full-size box whose inner box is
 * positioned from [holder] and shows [action]. Mode 1 is the showcase target that
 * blurs through [holder] and reports taps to [action].
 */
class ShowcaseOverlay private constructor(
    val mode: Int,
    val holder: Any,
    val action: Function<*>,
) : (Any?, Any?, Any?) -> Any? {

    constructor(state: D0.Y_2, content: ComposableLambda) : this(0, state, content)

    constructor(hazeState: cb.h_2, onClick: () -> Unit) : this(1, hazeState, onClick)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = Modifier
        when (mode) {
            0 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val fillModifier = androidx.compose.foundation.layout.c_2.c
                // On the first composition the slot holds Composer.Empty, so StateLambda(state, 1)
                // is stored; later recompositions reuse that same instance, and the modifier keeps
                // receiving one stable callback.
                composer.startReplaceGroup(5004770)
                var sizeCallback = composer.rememberedValue()
                val state = holder as D0.Y_2
                if (sizeCallback === Composer.Empty) {
                    sizeCallback = StateLambda(state, 1)
                    composer.updateRememberedValue(sizeCallback)
                }
                composer.endReplaceGroup()
                val outerModifier = androidx.compose.ui.layout.u.j(fillModifier, sizeCallback as Function1<*, *>)

                // The outer box aligns its children at bottom start and does not pass min
                // constraints on to them.
                val outerPolicy = maybeCachedBoxMeasurePolicy(Alignment.BottomStart, false)
                val outerHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap
                val outerMaterialized = composer.materialize(outerModifier)
                val factory = ComposeUiNode.Constructor
                // Same node steps as elsewhere: create when inserting, otherwise reuse, and close
                // with endNode after the children.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is remembered separately and reapplied only when
                // inserting or when it has changed.
                if (composer.inserting || composer.rememberedValue() != outerHash) {
                    composer.updateRememberedValue(outerHash)
                    composer.apply(outerHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(outerMaterialized, setModifier)

                // A second replace group with the same key gives this callback its own remembered
                // slot, separate from the size callback.
                composer.startReplaceGroup(5004770)
                var offsetCallback = composer.rememberedValue()
                if (offsetCallback === Composer.Empty) {
                    offsetCallback = StateLambda(state, 2)
                    composer.updateRememberedValue(offsetCallback)
                }
                composer.endReplaceGroup()
                val innerModifier = androidx.compose.foundation.layout.a_2.d(modifier, offsetCallback as Function1<*, *>)

                val innerPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val innerHash = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap
                val innerMaterialized = composer.materialize(innerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerHash) {
                    composer.updateRememberedValue(innerHash)
                    composer.apply(innerHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(innerMaterialized, setModifier)

                (action as ComposableLambda).invoke(composer, 0)
                // Closes the inner box, then the outer one; the stored content was composed as the
                // inner box's only child, with changed 0.
                composer.endNode()
                composer.endNode()
                return Unit
            }
            else -> {
                val showcaseScope = p1 as A4.b_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If bits 6 say nothing about the scope, the composer is asked: changed compares
                // by equality, or changedInstance by identity when bit 8 is set; 4 marks the scope
                // changed and 2 unchanged.
                val dirty = if ((changed and 6) == 0) {
                    val scopeChanged = if ((changed and 8) == 0) {
                        composer.changed(showcaseScope)
                    } else {
                        composer.changedInstance(showcaseScope)
                    }
                    changed or (if (scopeChanged) 4 else 2)
                } else {
                    changed
                }
                // Example: changed 16 with an unchanged scope gives dirty 18, and 18 and 0x13 is
                // 18, so the body skips if the composer allows; a changed scope gives 20, and 20
                // and 0x13 is 16, so the body runs.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The style takes 1.0f, the accent color and white; B4.d_2 combines it with the
                // scope's a state into the modifier applied through u.i.
                val showcaseStyle = B4.y_2(1.0f, accentColor(composer), Color.White)
                val targetState = showcaseScope.a
                // The haze call wraps that modifier with the holder, and d_2.a receives the result
                // together with action as a no-argument callback.
                com.bumptech.glide.d_2.a(
                    dev.chrisbanes.haze.a_2.a(
                        androidx.compose.ui.layout.u.i(modifier, B4.d_2(targetState, showcaseStyle)),
                        holder as cb.h_2,
                        null,
                        6,
                    ),
                    action as Function0<*>,
                    composer,
                    0,
                )
                return Unit
            }
        }
    }
}
