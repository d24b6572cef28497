package app.ui

import app.actions.AnimationItem
import drawing.DrawingScope

class CanvasDrawLambda(val color: Long, val firstValue: AnimationItem, val secondValue: AnimationItem) : Function1<DrawingScope, Unit> {

    override fun invoke(drawScope: DrawingScope): Unit {
        // Both animated values are read on each draw, so the drawing follows their current state.
        // The value 116 is the default-argument mask for drawDefault.
        DrawingScope.drawDefault(drawScope, color, (firstValue.currentState.value as Number).toFloat(), 0L, (secondValue.currentState.value as Number).toFloat(), 116)
    }
}
