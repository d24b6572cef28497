package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.runtime.State

class CanvasDrawLambda(val color: Long, val firstValue: State<Float>, val secondValue: State<Float>) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope): Unit {
        // Both animated values are read on each draw, so the drawing follows their current state.
        // A circle of the first value's radius, at the default center, with the second value's alpha.
        drawScope.drawCircle(Color(color.toULong()), radius = (firstValue.value as Number).toFloat(), alpha = (secondValue.value as Number).toFloat())
    }
}
