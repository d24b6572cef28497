package app.chart2

import app.chart.model.ChartModel

/** Value range taken from the model's stacked minimum and maximum values. */
object StackedLayerStrategy : ValueRange {
    /**
     * Uses the stacked extremes instead of minValue and maxValue, so the range spans the stacked
     * values.
     */
    override fun getMinimum(model: ChartModel): Double {
        return model.stackedMinValue
    }

    override fun getMaximum(model: ChartModel): Double {
        return model.stackedMaxValue
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StackedLayerStrategy) return false
        return true
    }

    override fun hashCode(): Int {
        // A singleton, so any fixed constant stays consistent with equals.
        return -805627651
    }

    override fun toString(): String {
        return "Stacked"
    }
}
