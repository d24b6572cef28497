/*
 * A paint layer that rebuilds its draw items from the model's areas on each update and draws them
 * as filled paths over the content. The items' paths come from a shared pool. Update returns the
 * previous items' paths to that pool before mapping the new areas, so paths are reused instead of
 * allocated on every update.
 */
package app.paint

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.race.ui.PathPools

internal class ItemLayer : PaintLayer {
    /**
     * Replaced wholesale on each update; draw reads whatever list the last update left.
     */
    var items: List<TimelineListener> = emptyList()

    override fun update(
        state: GpsTrackingRequest,
        defaultStyle: Style,
        size: Long,
        density: Density,
        layoutDirection: LayoutDirection
    ): Boolean {
        // hand the paths of the previous items back to the pool
        items.asSequence().map { it.path }.forEach {
            PathPools.recycle(LazyCanvasHolder.pathPool.value, it)
        }
        // Areas without bounds for this size are dropped, because the mapper returns null for
        // them.
        items = state.model.snapshot().areas.asSequence()
            .filterIsInstance<Area>()
            .mapNotNull(
                AreaStyleMapper(
                    size,
                    defaultStyle,
                    this,
                    layoutDirection,
                    density
                ))
            .toList()
        // Update always reports true, even when the list is unchanged.
        return true
    }

    override fun draw(scope: ContentDrawScope) {
        // Content is drawn first, so the area fills are painted over it.
        scope.drawContent()
        items.forEach {
            val offset = it.bounds.topLeft
            // Paths are built in each area's local space, so each one is shifted to its bounds'
            // top-left corner.
            scope.translate(offset.x, offset.y) {
                drawPath(it.path, it.color, style = Fill)
            }
        }
    }
}
