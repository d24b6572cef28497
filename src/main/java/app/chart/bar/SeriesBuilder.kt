/*
 * Builds the Vico model in two stages with one class. Kind 0 handles the producer transaction. Any
 * other kind fills the column series from dataPoints followed by highlightedDataPoints.
 */
package app.chart.bar

import app.event.model.BarGraphData
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.data.columnSeries

class SeriesBuilder(val data: BarGraphData, val kind: Int) : (Any?) -> Unit {
    override fun invoke(c: Any?): Unit {
        when (kind) {
            // Adds a column layer whose series is filled in by the second kind.
            0 -> (c as CartesianChartModelProducer.Transaction).columnSeries(SeriesBuilder(data, 1))
            else -> {
                // Highlighted points follow the regular ones in one series. For example, regular x
                // values 1 and 2 plus a highlighted x of 5 give the x list 1, 2, 5, with y values
                // in the same order.
                val f = data.dataPoints + data.highlightedDataPoints
                val g = f.map { a -> a.x }
                val h = f.map { it.y }
                (c as ColumnCartesianLayerModel.BuilderScope).series(g, h)
            }
        }
        return Unit
    }
}
