/*
 * Supplies a composable chart preview together with the static sample series it falls back on.
 * ChartPreview records which arguments changed, may skip its body, fills in default data and click
 * action, and then hands title, data and action to ColorResolver.resolve inside a composable
 * lambda. The four lists are built once in the static initializer and are only read afterwards,
 * when ChartPreview turns them into DataPoint lists. Before returning, it registers a restart
 * block holding the same arguments so the runtime can call it again during recomposition.
 */
package app.chart;

import app.event.model.BarGraphData;
import app.event.model.DataPoint;
import app.ui.compose.DefaultValueFactory;
import app.ui.compose.ScreenContentLambda;
import app.ui.theme.ThemeColors;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.EmptyValue;
import runtime.RecomposeScopeImpl;

import components.ColorResolver;

import lambdas.ComposableLambdas;

import ui.Modifier;

import collections.ArrayExtensions2;
import collections.CollectionExtensions;

import kotlin.jvm.functions.Function0;

import icons.IconSets;

import restart.RestartLambda;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartSampleData {
    /**
     * X coordinates of the sample line, paired by index with yValues.
     */
    public static final List<Double> xValues;
    public static final List<Double> yValues;
    /**
     * X coordinates of the sample highlight points, paired by index with pointsY.
     */
    public static final List<Double> pointsX;
    public static final List<Double> pointsY;

    /**
     * Bit 4 of defaults means barGraphData was not supplied, and bit 8 means onClick was not
     * supplied; each missing value is replaced with a default in the defaults block below.
     */
    public static final void ChartPreview(Modifier modifier, String title, BarGraphData barGraphData, Function0 onClick, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1168582410);
        int dirty = changed | 6;
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(title) ? 32 : 16;
        }
        BarGraphData data = barGraphData;
        if ((changed & 384) == 0) {
            dirty |= (defaults & 4) == 0 ? composerImpl.changedInstance(barGraphData) ? 256 : 128 : 128;
        }
        int defaultAction = defaults & 8;
        Function0 action = onClick;
        if (defaultAction != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 2048 : 1024;
        }
        Modifier actualModifier;
        // If no tracked argument changed and the composer allows skipping, the whole body is
        // skipped and the earlier output stays on screen.
        if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            actualModifier = modifier;
        } else {
            composerImpl.startDefaults();
            // Default values were already computed on an earlier pass and are still valid, so that
            // pass's results are kept rather than rebuilt.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    // Clears the bits set for barGraphData, mask 896 being 128, 256 and 512
                    // together.
                    dirty &= -897;
                }
                actualModifier = modifier;
            } else {
                actualModifier = Modifier.Companion;
                // No data passed: build the sample series from the static values
                if ((defaults & 4) != 0) {
                    // The loop is driven by xValues and reads yValues at the same index, so 13
                    // points are built from the 13 x values and only the first 13 of the 15 y
                    // values are used; the first point is (0.0, 0.9) and the last is (14.0, 5.4).
                    List list = xValues;
                    ArrayList arrayList = new ArrayList(CollectionExtensions.collectionSizeOrDefault(list));
                    int index = 0;
                    for (Object value : list) {
                        int next = index + 1;
                        // The index goes negative only if the int counter wraps around, and in
                        // that case the loop stops with an error.
                        if (index < 0) {
                            ArrayExtensions2.throwIndexOverflow();
                            throw null;
                        }
                        arrayList.add(new DataPoint(((Number) value).doubleValue(), ((Number) yValues.get(index)).doubleValue(), null));
                        index = next;
                    }
                    // Builds the two highlight points the same way, giving (2.0, 6.0) and (10.0,
                    // 10.5).
                    List list2 = pointsX;
                    ArrayList arrayList2 = new ArrayList(CollectionExtensions.collectionSizeOrDefault(list2));
                    int pointIndex = 0;
                    for (Object value : list2) {
                        int next = pointIndex + 1;
                        if (pointIndex < 0) {
                            ArrayExtensions2.throwIndexOverflow();
                            throw null;
                        }
                        arrayList2.add(new DataPoint(((Number) value).doubleValue(), ((Number) pointsY.get(pointIndex)).doubleValue(), null));
                        pointIndex = next;
                    }
                    data = new BarGraphData(arrayList, arrayList2, 28);
                    dirty &= -897;
                }
                if (defaultAction != 0) {
                    composerImpl.startReplaceGroup(1849434622);
                    // The default action is created once and kept in the composition, so later
                    // recompositions reuse the same DefaultValueFactory instead of making a new
                    // one.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == EmptyValue.SENTINEL) {
                        remembered = new DefaultValueFactory(4);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    action = (Function0) remembered;
                    composerImpl.end(false);
                }
            }
            composerImpl.endDefaults();
            // Only the low bits of dirty that belong to the first argument are passed on, merged
            // with fixed flags for the other arguments.
            ColorResolver.resolve(actualModifier, IconSets.icon(12), ThemeColors.surface, null, ComposableLambdas.composableLambda(191400025, new ScreenContentLambda(title, data, action, 2), composerImpl), composerImpl, (dirty & 14) | 1573248, 56);
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block gets the original changed and defaults values rather than dirty,
            // so defaults are worked out again when it runs.
            scope.block = new RestartLambda(actualModifier, title, data, action, changed, defaults, 1);
        }
    }

    static {
        Double[] dArr = {Double.valueOf(0.0d), Double.valueOf(1.0d), Double.valueOf(3.0d), Double.valueOf(4.0d), Double.valueOf(5.0d), Double.valueOf(6.0d), Double.valueOf(7.0d), Double.valueOf(8.0d), Double.valueOf(9.0d), Double.valueOf(11.0d), Double.valueOf(12.0d), Double.valueOf(13.0d), Double.valueOf(14.0d)};
        xValues = ArrayExtensions2.toList(dArr);
        yValues = ArrayExtensions2.toList(new Double[]{Double.valueOf(0.9d), Double.valueOf(2.4d), Double.valueOf(3.6d), Double.valueOf(5.5d), Double.valueOf(12.9d), Double.valueOf(15.1d), Double.valueOf(15.8d), Double.valueOf(16.2d), Double.valueOf(14.9d), Double.valueOf(11.3d), Double.valueOf(9.7d), Double.valueOf(6.1d), Double.valueOf(5.4d), Double.valueOf(3.5d), Double.valueOf(1.8d)});
        pointsX = ArrayExtensions2.toList(new Double[]{Double.valueOf(2.0d), Double.valueOf(10.0d)});
        pointsY = ArrayExtensions2.toList(new Double[]{Double.valueOf(6.0d), Double.valueOf(10.5d)});
    }
}
