/*
 * Supplies a ValueRange whose bounds are the model's aggregate values, minAggregateY and
 * maxAggregateY, rather than its per-entry extremes. As a singleton object, equals accepts only
 * itself, hashCode is a fixed constant and toString returns "Stacked".
 */
package app.chart2

import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel as ChartModel

/** Value range taken from the model's stacked minimum and maximum values. */
object StackedLayerStrategy : ValueRange {
    override fun getMinimum(model: ChartModel): Double {
        return model.minAggregateY
    }

    override fun getMaximum(model: ChartModel): Double {
        return model.maxAggregateY
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StackedLayerStrategy) return false
        return true
    }

    override fun hashCode(): Int {
        return -805627651
    }

    override fun toString(): String {
        return "Stacked"
    }
}
