/*
 * Serves as either a Compose draw callback (kind 0) or a layout-position callback (any other
 * kind), with four MutableFloatState values shared between the two roles. The position branch
 * writes a layout's top and bottom edges in root coordinates and its left and right edges relative
 * to its parent. The draw branch reads the same states to clip the content it draws. Because these
 * are snapshot states, a draw that reads them is invalidated when the position branch writes new
 * values.
 */
package app.shareresult

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.LayoutCoordinates

class DrawOrPositionLambda(
    private val scaleXState: MutableFloatState,
    private val scaleYState: MutableFloatState,
    private val startXState: MutableFloatState,
    private val endXState: MutableFloatState,
    private val kind: Int
) : (Any?) -> Any {

/**
 * The argument must be a ContentDrawScope when kind is 0 and a LayoutCoordinates otherwise, or the
 * cast throws ClassCastException; both branches return Unit.
 */
override fun invoke(p1: Any?): Any {
            return when (kind) {
                0 -> { val drawScope: ContentDrawScope = p1 as ContentDrawScope
                                val size: Size = drawScope.size
                                // When the size is unspecified or has a zero side, nothing is
                                // drawn at all, and the divisions below never run.
                                if (size != Size.Unspecified && size.width != 0.0f && size.height != 0.0f) {
                                    val scaleX: Float = drawScope.size.width / size.width
                                    val scaleY: Float = drawScope.size.height / size.height
                                    // Only draw the content inside the measured bounds
                                    drawScope.clipRect(
                                        scaleXState.floatValue * scaleX,
                                        scaleYState.floatValue * scaleY,
                                        startXState.floatValue,
                                        endXState.floatValue
                                    ) {
                                        // Called inside the clipRect block, so only the clipped
                                        // region of the content is painted.
                                        drawScope.drawContent()
                                    }
                                }
                                Unit
                            }
                else -> { val tableLayoutCoordinates: LayoutCoordinates = p1 as LayoutCoordinates
                                // Example: a layout at root y 300 with height 200 stores 500 and
                                // 300 in the first two states.
                                val top: Float = tableLayoutCoordinates.localToRoot(Offset.Zero).y
                                scaleXState.floatValue = top + tableLayoutCoordinates.size.height
                                scaleYState.floatValue = top
                                // With no parent, the x position falls back to 0. Example: x 16
                                // and width 328 give 16 and 344.
                                startXState.floatValue = (tableLayoutCoordinates.parentLayoutCoordinates
                                    ?.localPositionOf(tableLayoutCoordinates, Offset.Zero) ?: Offset.Zero).x
                                endXState.floatValue = (tableLayoutCoordinates.parentLayoutCoordinates
                                    ?.localPositionOf(tableLayoutCoordinates, Offset.Zero) ?: Offset.Zero).x +
                                    tableLayoutCoordinates.size.width
                                Unit
                            }
            }
        }
}
