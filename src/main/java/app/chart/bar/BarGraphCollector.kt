/*
 * Loads bar data into a Vico model producer through one transaction that SeriesBuilder kind 0
 * builds; collect suspends until that transaction has run.
 */
package app.chart.bar

import app.event.model.BarGraphData
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer

class BarGraphCollector(private val producer: CartesianChartModelProducer, private val data: BarGraphData) {
    suspend fun collect() { producer.runTransaction(SeriesBuilder(data, 0)) }
}
