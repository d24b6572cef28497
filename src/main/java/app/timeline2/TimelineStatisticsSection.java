/*
 * Acts as the body of a composable lambda that wraps the captured statistics in AppTheme. It
 * builds a TimelineStatisticsContent with the same statistics and expanded flag and passes it to
 * AppTheme as a remembered composable lambda under a fixed key.
 */
package app.timeline2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import theme.AppThemeKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import nu.veldezo.event_core.data.model.TimelineHeaderComponent;

import kotlin.jvm.functions.Function2;

public final class TimelineStatisticsSection implements Function2 {
    public final boolean expanded;
    public final TimelineHeaderComponent.Statistics statistics;

    public TimelineStatisticsSection(TimelineHeaderComponent.Statistics statistics, boolean expanded) {
        this.statistics = statistics;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ComposerImpl composerImpl;
        // Uses the same skip rule as the inner content: when the low two bits of the changed flags
        // are 2 and the composer is skipping, nothing is emitted again.
        if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            AppThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.composableLambda(composer, -749434291, true, new TimelineStatisticsContent(this.statistics, this.expanded)), composer, 48, 0);
        }
        return Unit.INSTANCE;
    }
}
