/*
 * Runs one of several composable bodies, picked by `kind`, each handed a composer as `p1` and, in
 * most kinds, an integer of changed flags as `p2`. Kinds 1, 3, 4, 5 and 7 pass those flags to
 * `shouldExecute` and otherwise skip to the group end. Kind 4 derives a content alpha from the
 * current content color's luminance and a theme flag, then provides that alpha around a remembered
 * kind-3 instance, which renders `holder` in `RowContentScope`. Kinds 5 and 6 emit a column layout
 * node and render `holder` in `ColumnContentScope` inside it.
 */
package app.compose.lambda

import androidx.compose.material.A_2
import androidx.compose.material.C_2
import androidx.compose.material.D_2
import androidx.compose.material.E_2
import app.chat4.ChatRepository3
import app.density.DensityHolder
import app.density.LambdaFactory
import app.graphics.Color
import app.graphics.ColorUtilsKt
import app.layout.Arrangements
import app.layout.BoxContentScope
import app.layout.ColumnContentScope
import app.layout.ColumnPolicies
import app.layout.RowContentScope
import app.runtime.ComposeUtils
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.selection.SelectableItem
import app.ui.Alignments
import app.ui.EmptyModifier
import app.ui.ItemProvider

class ContentLambda(
    val holder: DensityHolder,
    val kind: Int,
) : Function2<Any, Any, Unit> {

    /**
     * The `flags` argument is dropped, so this builds the same object as the primary constructor.
     */
    constructor(holder: DensityHolder, flags: Int, kind: Int) : this(holder, kind)

    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            // `p2` is not read here; the flags come from `ComposeUtils.changedFlags(7)`.
            0 -> androidx.camera.core.c_2.b(holder, p1 as Composer, ComposeUtils.changedFlags(7))
            1 -> {
                val changed = (p2 as Number).toInt()
                val composer = p1 as ComposerImpl
                // The first argument is bit 0 of `changed`, and the second is false only when the
                // low two bits equal 2. For example, `changed` = 2 passes (0, false) and `changed`
                // = 3 passes (1, true).
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ChatRepository3.display(holder, composer, 0)
                    return
                }
                composer.skipToGroupEnd()
                return
            }
            2 -> ChatRepository3.display(holder, p1 as Composer, ComposeUtils.changedFlags(1))
            3 -> {
                val changed = (p2 as Number).toInt()
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    holder.render(RowContentScope, composer, 0)
                    return
                }
                composer.skipToGroupEnd()
            }
            4 -> {
                val changed = (p2 as Number).toInt()
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // This replace group wraps only the two `consume` reads. It is closed before
                    // `provideValue`, so the provided content is not nested inside it.
                    composer.startReplaceGroup(-186854702)
                    val color = (composer.consume(E_2.a) as Color).value
                    // Full alpha when the content color contrasts with the theme, reduced otherwise
                    val alpha = if ((composer.consume(C_2.a) as A_2).h()) {
                        // For example, with `h()` true, a luminance of 0.9 gives 1.0 and 0.3 gives
                        // 0.87. In both branches a luminance of exactly 0.5 falls to 0.87.
                        if (ColorUtilsKt.luminance(color) > 0.5) {
                            1.0f
                        } else {
                            0.87f
                        }
                    } else {
                        if (ColorUtilsKt.luminance(color) < 0.5) {
                            1.0f
                        } else {
                            0.87f
                        }
                    }
                    composer.endGroup(false)
                    // The remembered `ContentLambda` of kind 3 is stored under a fixed key, so the
                    // same instance is reused across recompositions while the provided alpha
                    // changes around it.
                    ComposeUtils.provideValue(
                        D_2.a.a(alpha),
                        LambdaFactory.remember(-1705995688, ContentLambda(holder, 3), composer),
                        composer,
                        56,
                    )
                    return
                }
                composer.skipToGroupEnd()
            }
            5 -> {
                val changed = (p2 as Number).toInt()
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = EmptyModifier
                    val policy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                    // The key hash, composition locals and materialized modifier are read before
                    // the node group starts and are written onto the node after it exists.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ItemProvider.materialize(composer, modifier)
                    val factory = androidx.compose.ui.node.i_2.b
                    // Emits the column's layout node
                    composer.startReusableNode()
                    // A new node is created from `factory` only on first insertion; on
                    // recomposition the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and the locals are applied before the children render, so
                    // the node is configured before `holder.render` runs.
                    ComposeUtils.applyUpdate(composer, policy, androidx.compose.ui.node.i_2.g)
                    ComposeUtils.applyUpdate(composer, locals, androidx.compose.ui.node.i_2.f)
                    val setKeyHash = androidx.compose.ui.node.i_2.j
                    // The key hash is pushed to the node only when inserting or when it differs
                    // from the remembered value, which avoids a redundant apply on each
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    ComposeUtils.applyUpdate(composer, materialized, androidx.compose.ui.node.i_2.d)
                    holder.render(ColumnContentScope, composer, 6)
                    // This closes the node group opened by `startReusableNode`; it must follow the
                    // content render so the children belong to this node.
                    composer.endGroup(true)
                    return
                }
                composer.skipToGroupEnd()
            }
            6 -> {
                // Kind 6 tests the flags directly instead of calling `shouldExecute`. It skips
                // only when the low two bits are 2 and the composer reports it is skipping;
                // otherwise it emits the same column as kind 5.
                if (((p2 as Number).toInt() and 3) == 2 && (p1 as ComposerImpl).isSkipping()) {
                    (p1 as ComposerImpl).skipToGroupEnd()
                    return
                }
                val composer = p1 as Composer
                val modifier = EmptyModifier
                val policy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                val composerImpl = composer as ComposerImpl
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocals()
                val materialized = ItemProvider.materialize(composer, modifier)
                val factory = androidx.compose.ui.node.i_2.b
                // Emits the column's layout node
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.applyUpdate(composer, policy, androidx.compose.ui.node.i_2.g)
                ComposeUtils.applyUpdate(composer, locals, androidx.compose.ui.node.i_2.f)
                val setKeyHash = androidx.compose.ui.node.i_2.j
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    composerImpl.updateRememberedValue(keyHash)
                    composerImpl.apply(keyHash, setKeyHash)
                }
                ComposeUtils.applyUpdate(composer, materialized, androidx.compose.ui.node.i_2.d)
                holder.render(ColumnContentScope, composer, 6)
                composerImpl.endGroup(true)
            }
            7 -> {
                val changed = (p2 as Number).toInt()
                val composer = p1 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The `holder` is rendered in `BoxContentScope` with the fixed flag 6.
                    holder.render(BoxContentScope, composer, 6)
                    return
                }
                composer.skipToGroupEnd()
            }
            else -> SelectableItem.display(holder, p1 as Composer, ComposeUtils.changedFlags(7))
        }
    }
}
