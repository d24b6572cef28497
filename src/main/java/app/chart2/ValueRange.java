package app.chart2;

import data.ChartEntry;

/**
 * Supplies the lowest and highest value covered by a single chart entry.
 */
public interface ValueRange {
    double getMinimum(ChartEntry entry);
    double getMaximum(ChartEntry entry);
}
