/*
 * Converts between data values and pixels, and maps a pixel to an index, against a ChartLayout.
 */
package chart.draw;

import layout.ChartLayout;

public interface ValueScaler {

    float valueToPixel(float value);

    float pixelToValue(float pixel);

    ChartLayout getLayout();

    int pixelToIndex(float pixel);
}
