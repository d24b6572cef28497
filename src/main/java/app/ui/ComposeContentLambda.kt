/*
 * Supplies composable content as a function of the composer and its changed flags, choosing a
 * branch by switchIndex. Index 0, used by the shared INSTANCE, makes a single call with the
 * default tint. Any other index builds a column node through the composer's reusable-node steps
 * and nests a row node inside it. The row is filled with a weighted label from the
 * compare_with_favourites string and a fractional-width item, and the column ends with a
 * placeholder list. Both branches skip all work when the composer is skipping and the changed bits
 * show no change.
 */
package app.ui

import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.material.A_2
import androidx.compose.material.C_2
import androidx.compose.material.Y_2
import androidx.compose.material.a1_2
import androidx.compose.ui.text.J_2
import apptheme.AppTextStyleLocals
import apptheme.AppTextStyles
import com.google.common.reflect.d_2
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import components.PlaceholderComponents
import composeruntime.Composer
import composeruntime.ComposerImpl
import composeruntime.NodeUpdater
import composeui.Alignments
import composeui.EmptyModifier
import composeui.ModifierMaterializer
import errors.ArgumentChecks
import fonts.ParamType
import graphics.ColorConstants
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import app.version.ExtenderVersionProvider

/**
 * switchIndex is fixed at construction, so one instance always renders the same branch.
 */
class ComposeContentLambda(val switchIndex: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int): Unit {
        when (switchIndex) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer is skipping, the group
                // is skipped and the earlier output stays. Any other value, such as 0 or 1, runs
                // the body.
                if ((changed and 0x3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Y_2.b(d_2.k(), c_2.h(EmptyModifier.INSTANCE, 32), ColorConstants.defaultTint, composer, 3504, 0)
                }
            }

            else -> {
                if ((changed and 0x3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    // The column policy is computed before the node starts, because it is set on
                    // the node right after creation.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.columnArrangement,
                        Alignments.columnAlignment,
                        composer,
                        0
                    )
                    // The compound key hash is remembered for each node. It is applied again only
                    // when the node is new or the remembered value differs, so recomposing at the
                    // same position does not repeat that step.
                    val groupHash = composerImpl.compoundKeyHash
                    val currentLocalMap = composerImpl.currentCompositionLocalMap
                    val modifier = ModifierMaterializer.materialize(composer, a_2.g(EmptyModifier.INSTANCE, 16))
                    val setComposedMaterial = androidx.compose.ui.node.i_2.b
                    // startReusableNode followed by createNode when inserting, or useNode
                    // otherwise, creates the layout node on first composition and reuses it later.
                    // A matching end(true) below closes each such start.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) composerImpl.createNode(setComposedMaterial) else composerImpl.useNode()
                    // The measure policy, the composition locals and the materialized modifier are
                    // written onto the current node through NodeUpdater.
                    NodeUpdater.set(composer, columnPolicy, androidx.compose.ui.node.i_2.g)
                    NodeUpdater.set(composer, currentLocalMap, androidx.compose.ui.node.i_2.f)
                    val setComposedModifier = androidx.compose.ui.node.i_2.j
                    if (composerImpl.inserting || composerImpl.rememberedValue() != groupHash) {
                        composerImpl.updateRememberedValue(groupHash)
                        composerImpl.apply(groupHash, setComposedModifier)
                    }
                    NodeUpdater.set(composer, modifier, androidx.compose.ui.node.i_2.d)
                    // The row is started before the column is closed, which nests it as a child of
                    // the column.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(
                        Arrangements.rowArrangement,
                        Alignments.rowAlignment,
                        composer,
                        48
                    )
                    val scrollState = composerImpl.compoundKeyHash
                    val recomposeScopeImpl = composerImpl.currentCompositionLocalMap
                    val modifier2 = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) composerImpl.createNode(setComposedMaterial) else composerImpl.useNode()
                    NodeUpdater.set(composer, rowPolicy, androidx.compose.ui.node.i_2.g)
                    NodeUpdater.set(composer, recomposeScopeImpl, androidx.compose.ui.node.i_2.f)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != scrollState) {
                        composerImpl.updateRememberedValue(scrollState)
                        composerImpl.apply(scrollState, setComposedModifier)
                    }
                    NodeUpdater.set(composer, modifier2, androidx.compose.ui.node.i_2.d)
                    // This condition is constant and never throws, since 1 is greater than 0. It
                    // checks the fixed weight given to the label.
                    if (!(1f > 0f)) {
                        ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true gives the label all the row width left after the
                    // other children are measured.
                    val weightModifier = LayoutWeightElement(1f, true)
                    val label = ExtenderVersionProvider.getString(composer, R.string.compare_with_favourites)
                    // The text styles are read inside their own replace group, which end(false)
                    // closes right away because that group emits no node.
                    composerImpl.startReplaceGroup(-1062247169)
                    val textStyles = composerImpl.consume(AppTextStyleLocals.localTextStyles) as AppTextStyles
                    composerImpl.end(false)
                    a1_2.b(
                        label,
                        weightModifier,
                        (composerImpl.consume(C_2.a) as A_2).d(),
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        J_2.a(
                            textStyles.bodyStyle,
                            0L,
                            0L,
                            ParamType.labelWeight,
                            null,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            16777211
                        ),
                        composer,
                        0,
                        0,
                        65528
                    )
                    g_2.h(composer, a_2.g(EmptyModifier.INSTANCE, 4))
                    Y_2.b(
                        b_2.r(),
                        PlaceholderComponents.fractionWidth(EmptyModifier.INSTANCE, 0.4f),
                        ColorConstants.defaultTint,
                        composer,
                        3504,
                        0
                    )
                    // Closes the row node. The spacing call and the placeholder list that follow
                    // belong to the column.
                    composerImpl.end(true)
                    g_2.h(composer, a_2.g(EmptyModifier.INSTANCE, 8))
                    PlaceholderComponents.placeholderList(
                        PlaceholderComponents.fractionWidth(EmptyModifier.INSTANCE, 0.4f),
                        emptyList(),
                        composer,
                        6
                    )
                    // Closes the column node opened first, so the two startReusableNode calls are
                    // matched by two end(true) calls.
                    composerImpl.end(true)
                }
            }
        }
    }

    /**
     * The shared instance uses index 0.
     */
    companion object {
        @JvmField
        val INSTANCE = ComposeContentLambda(0)
    }
}
