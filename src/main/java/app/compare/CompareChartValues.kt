package app.compare

/** The compare chart's two series as typed lists, read from [ChartValues]. */
@Suppress("UNCHECKED_CAST")
object CompareChartValues {
    val firstSeriesX: List<Double> = ChartValues.X_VALUES as List<Double>
    val firstSeriesY: List<Double> = ChartValues.Y_VALUES as List<Double>
    val secondSeriesX: List<Double> = ChartValues.FIRST_POINT as List<Double>
    val secondSeriesY: List<Double> = ChartValues.SECOND_POINT as List<Double>
}
