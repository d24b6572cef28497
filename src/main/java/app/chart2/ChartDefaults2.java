/*
 * Holds one shared StartupCallback constant, built with the argument 15.
 */
package app.chart2;

import defaults.StartupCallback;

public final class ChartDefaults2 {
    public static final StartupCallback DEFAULT_CAPACITY = new StartupCallback(15);
}
