/*
 * Declares the two drawing callbacks a chart renderer provides. One draws a data series with a
 * theme; the other draws a decoration using the chart height.
 */
package app.chart2;

import model.GpsTrackingRequest;

import drawing.AppUserUpdateAdapter;

import model.Decoration;

public interface ChartDrawer {
    void drawSeries(GpsTrackingRequest series, AppUserUpdateAdapter context,
                    ChartTheme theme, Object chartData);

    void drawDecoration(Decoration decoration, AppUserUpdateAdapter context,
                        float chartHeight, Object chartData);
}
