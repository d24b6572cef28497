/*
 * Sizes a header and a subtitle against each other in two subcomposition passes. The first pass
 * composes each with an unbounded max width to read its natural width, and a width pair is derived
 * from those. The second pass recomposes each through ShowcaseContent, which hands that width to
 * the content as dp, then measures with the incoming constraints and stacks the header over the
 * subtitle. The other mode forwards both stored lambdas to HeaderWithSubtitle. The constructor
 * used fixes which mode runs.
 */
package app.showcase

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import app.header.HeaderWithSubtitle
import app.ui.ModeContentLambda

/**
 * Mode 0 measures and places a header above a subtitle; mode 1 restarts the
 * header/subtitle composable.
 */
class HeaderSubtitleLayout private constructor(
    val mode: Int,
    val headerContent: ComposableLambda,
    val subtitleContent: ComposableLambda,
) : (Any?, Any?) -> Any? {

    constructor(headerContent: ComposableLambda, subtitleContent: ComposableLambda) :
        this(0, headerContent, subtitleContent)

    /**
     * The restart value is not stored; any Int here selects mode 1.
     */
    constructor(headerContent: ComposableLambda, subtitleContent: ComposableLambda, restart: Int) :
        this(1, headerContent, subtitleContent)

    /**
     * Argument types depend on mode: a measure scope and constraints give a measure result, while
     * a Composer and an Int give Unit; other types throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val subcompose = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints

                // Unbounded maxWidth lets the measured width reflect the content's own size rather
                // than the parent's limit; these slot ids differ from the later header and
                // subtitle slots, so the measuring and final compositions stay separate.
                val headerPlaceables = subcompose.subcompose(
                    "header_measure",
                    composableLambdaInstance(845311333, true, ModeContentLambda(headerContent, 1)),
                ).map { it.measure(constraints.copy(maxWidth = Constraints.Infinity)) }
                // Only the first placeable is read; first() throws if the content emits no layout.
                val headerSize = headerPlaceables.first()

                val subtitlePlaceables = subcompose.subcompose(
                    "subtitle_measure",
                    composableLambdaInstance(1840722480, true, ModeContentLambda(subtitleContent, 2)),
                ).map { it.measure(constraints.copy(maxWidth = Constraints.Infinity)) }
                val subtitleSize = subtitlePlaceables.first()

                // The subtitle always gets a little more width than the header.
                val (headerWidth, subtitleWidth) = if (headerSize.width > subtitleSize.width) {
                    headerSize.width to (headerSize.width * 1.05f).toInt()
                } else {
                    (subtitleSize.width / 1.1f).toInt() to subtitleSize.width
                }

                // Second pass: ShowcaseContent mode 0 gives headerContent the derived width as dp,
                // and measuring uses the original constraints, so the parent can still clamp the
                // result.
                val headerPlaceable = subcompose.subcompose(
                    "header",
                    composableLambdaInstance(
                        1736334432,
                        true,
                        ShowcaseContent(headerContent, subcompose, headerWidth, 0),
                    ),
                ).map { it.measure(constraints) }.first()

                val subtitlePlaceable = subcompose.subcompose(
                    "subtitle",
                    composableLambdaInstance(
                        1177982453,
                        true,
                        ShowcaseContent(subtitleContent, subcompose, subtitleWidth, 1),
                    ),
                ).map { it.measure(constraints) }.first()

                // The layout is as wide as the wider part and as tall as both together, with the
                // subtitle placed directly below the header.
                val maxWidth = maxOf(headerPlaceable.width, subtitlePlaceable.width)
                val maxHeight = headerPlaceable.height + subtitlePlaceable.height

                return subcompose.layout(maxWidth, maxHeight) {
                    headerPlaceable.placeRelative(0, 0)
                    subtitlePlaceable.placeRelative(0, headerPlaceable.height)
                }
            }
            else -> {
                // The incoming p2 is only type-checked; the flags passed on come from
                // updateChangedFlags with a fixed argument.
                val composer = p1 as Composer
                p2 as Int
                HeaderWithSubtitle(headerContent, subtitleContent, composer, updateChangedFlags(55))
                return Unit
            }
        }
    }
}
