/*
 * Performs one of three jobs, picked by `kind`. Kind 0 invokes the composable function stored in
 * `stateHolder`. Kind 1 takes two pixel rects, finds where the centre of their overlap sits inside
 * `target` as fractions of its width and height, and writes that as an `Origin` back into
 * `stateHolder`. Any other kind emits a top-start box with a semantics modifier and renders the
 * stored function inside it.
 */
package app.compose.lambda

import androidx.compose.material.g0_2
import app.graphics.ColorUtilsKt
import app.graphics.Origin
import app.layout.BoxPolicies
import app.runtime.ComposeUtils
import app.runtime.ComposerImpl
import app.runtime.ValueState
import app.semantics.SemanticsModifiers
import app.ui.Alignments
import app.ui.EmptyModifier
import app.ui.ItemProvider
import app.unit.PixelRect

class OverlapLambda(
    val stateHolder: ValueState,
    val kind: Int,
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0 -> {
                // Kind 0 masks the flags with 0xb, while the box branch masks them with 3; in
                // both, a skip needs the masked value to be 2 and the composer to be skipping.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composer = p1 as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                (stateHolder.value as Function2<Any?, Any?, Any?>).invoke(p1, 0)
            }
            1 -> {
                val bounds = p1 as PixelRect
                val target = p2 as PixelRect
                g0_2.a
                // Fractions of the target where the overlap with the bounds is centred
                var fractionY = 1.0f
                val fractionX: Float
                // A target entirely left of the bounds gives 1.0, and one entirely right of them
                // gives 0.0. Otherwise the result is the overlap midpoint relative to
                // `target.left`. For example, bounds 0..100 and target 50..150 overlap on 50..100,
                // with midpoint 75; that gives (75 − 50) / 100 = 0.25. A zero-width target gives
                // 0.
                if (target.left < bounds.right) {
                    if (target.right <= bounds.left) {
                        fractionX = 1.0f
                    } else if (target.right - target.left != 0) {
                        val max = Math.max(bounds.left, target.left)
                        fractionX = ((Math.min(bounds.right, target.right) + max) / 2 - target.left).toFloat() /
                            (target.right - target.left)
                    } else {
                        fractionX = 0.0f
                    }
                } else {
                    fractionX = 0.0f
                }
                // `fractionY` starts at 1.0, so a target lying fully above the bounds keeps 1.0,
                // and one fully below gives 0.0. A zero-height target also gives 0.
                if (target.top < bounds.bottom) {
                    if (target.bottom > bounds.top) {
                        if (target.height() != 0) {
                            val max = Math.max(bounds.top, target.top)
                            fractionY = ((Math.min(bounds.bottom, target.bottom) + max) / 2 - target.top).toFloat() /
                                target.height()
                        } else {
                            fractionY = 0.0f
                        }
                    }
                } else {
                    fractionY = 0.0f
                }
                // The stored value replaces whatever this `ValueState` held before.
                val packed = ColorUtilsKt.packOrigin(fractionX, fractionY)
                stateHolder.value = Origin(packed)
            }
            else -> {
                // The skip check only runs when the low two bits of the flags are 2; any other
                // value always composes.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composer = p1 as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The semantics modifier and the top-start box policy are built before the node,
                // then written onto it with the locals and the key hash.
                val modifier = SemanticsModifiers.of(EmptyModifier, false, androidx.compose.material3.J_2.d)
                val policy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                val composer = p1 as ComposerImpl
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = ItemProvider.materialize(composer, modifier)
                val factory = androidx.compose.ui.node.i_2.b
                // Emits the box's layout node
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUtils.applyUpdate(composer, policy, androidx.compose.ui.node.i_2.g)
                ComposeUtils.applyUpdate(composer, locals, androidx.compose.ui.node.i_2.f)
                val setKeyHash = androidx.compose.ui.node.i_2.j
                // The key hash is applied only on insert or when it changed from the remembered
                // value.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                ComposeUtils.applyUpdate(composer, materialized, androidx.compose.ui.node.i_2.d)
                (stateHolder.value as Function2<Any?, Any?, Any?>).invoke(p1, 0)
                // Closes the box node after the stored content has rendered into it.
                composer.endGroup(true)
            }
        }
    }
}
