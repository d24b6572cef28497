package app.chart2

import app.chart.model.ChartModel

/**
 * Value range taken from the model's minimum and maximum values.
 */
class ChartDefaults : ValueRange {

    override fun getMinimum(model: ChartModel): Double {
        return model.minValue
    }

    override fun getMaximum(model: ChartModel): Double {
        return model.maxValue
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartDefaults) return false

        return true
    }

    override fun hashCode(): Int {
        // Every instance is equal to every other, so all share one constant hash code, consistent
        // with equals.
        return 8f.hashCode()
    }
}
