/*
 * Supplies composable bodies as (Composer, changed) lambdas, with behavior chosen by mode. Modes 0
 * and 1 turn a stored pixel width into dp through the stored measure scope and pass it to a
 * width-taking content lambda; HeaderSubtitleLayout uses them for its header and subtitle. Mode 2
 * emits a row node holding an icon, a further child and a column of two text items. Every mode
 * checks first whether it can skip, and mode 2 emits each node as start, create or reuse, set
 * policy, locals, key hash and modifier, children, then end.
 */
package app.showcase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.Y_2
import androidx.compose.material.a1_2
import androidx.compose.material.c1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.J_2
import androidx.compose.ui.text.font.FontWeight
import app.res.iconPainter
import theme.accentColor

/**
 * Modes 0 and 1 invoke [first] (a composable taking a width) with [intValue] converted
 * to dp through the [second] measure scope; mode 2 shows an icon ([intValue] is its
 * resource) next to a title ([first]) and a subtitle ([second]).
 */
class ShowcaseContent private constructor(
    val mode: Int,
    val intValue: Int,
    val first: Any,
    val second: Any,
) : (Any?, Any?) -> Any? {

    constructor(intValue: Int, first: String, second: String) :
        this(2, intValue, first, second)

    /**
     * Maps width to intValue, content to first and scope to second; only modes 0 and 1 match these
     * types, since the else branch casts first and second to String.
     */
    constructor(content: ComposableLambda, scope: SubcomposeMeasureScope, width: Int, mode: Int) :
        this(mode, width, content, scope)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as Composer
                // When the low two bits of the changed value equal 2 (for example, 6 and 3 gives
                // 2) and the composer permits skipping, the previous output is kept and the body
                // does not run.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // toDp uses the scope's density, so 210 px at density 2 becomes 105 dp.
                    val width = with(second as SubcomposeMeasureScope) { intValue.toDp() }
                    (first as ComposableLambda).invoke(width, composer, 0)
                }
                return Unit
            }
            // Same steps as mode 0; HeaderSubtitleLayout passes this mode for the subtitle.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val width = with(second as SubcomposeMeasureScope) { intValue.toDp() }
                    (first as ComposableLambda).invoke(width, composer, 0)
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val rowModifier = androidx.compose.foundation.layout.a_2.g(modifier, 18f)
                    // Children are packed from the start and centered vertically within the row.
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    // Composed modifier elements are resolved against this composition before they
                    // are attached to the node.
                    val rowMaterialized = composer.materialize(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    // The first composition creates a new node, and recomposition reuses the
                    // existing node at this position; each start is closed by an endNode after the
                    // children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set applies a value only when inserting or when it differs from the
                    // stored one, so unchanged policies and locals cause no node update.
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)

                    // Children are emitted in order, so the icon comes first, then the element
                    // from g_2.h, then the column.
                    Y_2.a(iconPainter(intValue, 0, composer), null, null, accentColor(composer), composer, 48, 4)
                    androidx.camera.core.impl.utils.executor.g_2.h(
                        composer,
                        androidx.compose.foundation.layout.a_2.g(modifier, 8f),
                    )

                    // A nested column node, top-arranged and start-aligned, emitted with the same
                    // factory and setters as the row.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)

                    // The title style is the consumed local's h member; the subtitle style is
                    // derived from its d member with weight W900.
                    val typographyLocal = c1_2.b
                    val titleStyle = composer.consume(typographyLocal).h
                    a1_2.b(
                        first as String, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65534,
                    )
                    val subtitleStyle = J_2.a(
                        composer.consume(typographyLocal).d, 0L, 0L, FontWeight.W900, null, null, 0L, 0L,
                        null, null, 16777211,
                    )
                    a1_2.b(
                        second as String, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        subtitleStyle, composer, 0, 0, 65534,
                    )
                    // The first endNode closes the column and the second closes the row; the order
                    // must mirror the two starts.
                    composer.endNode()
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
