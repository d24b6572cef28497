/*
 * Holds bar-chart points, highlighted points, untyped marker lists and an optional average line,
 * defaulting empty.
 */
package app.event.model

data class BarGraphData(
    val dataPoints: List<DataPoint> = listOf(),
    val highlightedDataPoints: List<DataPoint> = listOf(),
    val avatarMarkers: List<*> = listOf<Any>(),
    val groupedMarkers: List<*> = listOf<Any>(),
    val averageLine: AverageLine? = null,
)
