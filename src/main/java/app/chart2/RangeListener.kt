/*
 * Abstract ChartDrawer for Lap models that leaves layer preparation, label updates, value
 * computation, background and layer drawing, and layer dimensions to subclasses. Its drawSeries
 * does nothing unless a subclass overrides it. drawDecoration is final and empty, so no subclass
 * can draw decorations through it.
 */
package app.chart2

import app.chart.draw.Bounds
import app.chart.draw.DecorationContext
import app.chart.draw.DrawContext
import app.chart.model.Lap
import app.chart.model.PoiCacheDao
import app.chart.model.RangeSelection
import app.chart.store.ExtraStore
import app.layout.LayerMargins

abstract class RangeListener : ChartDrawer<Lap> {

    /**
     * Built with the argument 2. The layerMargins parameter of drawSeries shadows this property
     * inside that method.
     */
    val layerMargins = LayerMargins(2)

    abstract fun prepareLayer(model: Lap, selection: RangeSelection, store: ExtraStore)

    abstract fun updateLabels(labels: PoiCacheDao, model: Lap)

    abstract suspend fun computeLayerValues(store: ExtraStore, value: Float): Any?

    abstract fun drawBackground(bounds: Bounds, model: Lap)

    abstract fun drawLayer(context: DecorationContext, layerDimensions: LayerDimensions, model: Lap)

    abstract fun getLayerDimensions(): LinkedHashMap<*, *>

    override fun drawSeries(context: DrawContext, layerMargins: LayerMargins, layerDimensions: LayerDimensions, model: Lap) {
        // Does nothing by default.
    }

    final override fun drawDecoration(
        context: DecorationContext,
        horizontalLayerMargins: LayerMargins,
        offset: Float,
        model: Lap
    ) {
        // Does nothing.
    }
}
