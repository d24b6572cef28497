/*
 * Supplies a ValueRange whose bounds are the column layer model's own minY and maxY, without
 * stacking. Every instance equals every other, and hashCode returns a fixed value, so equal
 * instances hash alike.
 */
package app.chart2

import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel as ChartModel

/**
 * Value range taken from the model's minimum and maximum values.
 */
class ChartDefaults : ValueRange {

    override fun getMinimum(model: ChartModel): Double {
        return model.minY
    }

    override fun getMaximum(model: ChartModel): Double {
        return model.maxY
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartDefaults) return false

        return true
    }

    override fun hashCode(): Int {
        return 8f.hashCode()
    }
}
