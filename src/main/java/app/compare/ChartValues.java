/*
 * Defines fixed Double series as shared static lists, built once with Kotlin's listOf when the
 * class loads: an x series, a y series and two points of two values each, read directly by
 * callers.
 */
package app.compare;

import java.util.List;

public abstract class ChartValues {
    public static final List X_VALUES = kotlin.collections.CollectionsKt.listOf(new Double[]{0.0, 1.0, 3.0, 4.0, 5.0, 6.0, 7.0, 8.0, 9.0, 11.0, 12.0, 13.0, 14.0});

    public static final List Y_VALUES = kotlin.collections.CollectionsKt.listOf(new Double[]{0.9, 2.4, 3.6, 5.5, 12.9, 15.1, 15.8, 16.2, 14.9, 11.3, 9.7, 6.1, 5.4, 3.5, 1.8});

    public static final List FIRST_POINT = kotlin.collections.CollectionsKt.listOf(new Double[]{2.0, 10.0});

    public static final List SECOND_POINT = kotlin.collections.CollectionsKt.listOf(new Double[]{6.0, 10.5});
}
