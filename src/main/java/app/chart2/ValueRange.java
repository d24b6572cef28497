/*
 * Supplies the lowest and highest value for a column layer model entry.
 */
package app.chart2;

import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel;

public interface ValueRange {
    double getMinimum(ColumnCartesianLayerModel entry);
    double getMaximum(ColumnCartesianLayerModel entry);
}
