/*
 * Turns a styled area into a filled-path draw item, giving null when the area has no bounds for
 * the given key. It merges the area's style over a default style, then outlines the area's shape
 * into a path taken from a shared pool. The fill alpha is raised according to the style width.
 */
package app.paint

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.race.ui.ContextUtils

internal class AreaStyleMapper(
    private val key: Long,
    private val defaultStyle: Style,
    private val owner: ItemLayer,
    private val layoutDirection: LayoutDirection,
    private val density: Density
) : (Area) -> TimelineListener? {
    override fun invoke(area: Area): TimelineListener? {
        val bounds = ContextUtils.calculateBoundsInLocal(area, key) ?: return null
        val baseStyle = area.style.value
        val style = ContextUtils.mergeWithDefaults(defaultStyle, baseStyle)
        // A fresh Path is made when the pool has none to give.
        val bitmap = LazyCanvasHolder.pathPool.value.acquire() ?: Path()
        bitmap.addOutline(area.shape.value.createOutline(bounds.size, layoutDirection, density))
        // opacity grows with the style width and is capped at fully opaque
        val strokeWidth = 1 + (style.width / 72f)
        // Example: width 36 gives 1.5, and alpha 0.6 becomes 0.9; alpha 0.8 would give 1.2, which
        // is clamped to 1.
        val alpha = style.color.alpha
        val suggestedStrokeWidth = (strokeWidth * alpha).coerceAtMost(1f)
        return TimelineListener(
            style.color.copy(alpha = suggestedStrokeWidth),
            bounds,
            bitmap
        )
    }
}
