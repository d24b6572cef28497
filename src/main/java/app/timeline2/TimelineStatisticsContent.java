/*
 * Acts as the body of a composable lambda that shows the captured timeline statistics with the
 * default Modifier.Companion and the expanded flag.
 */
package app.timeline2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import nu.veldezo.event_core.data.model.TimelineHeaderComponent;

import kotlin.jvm.functions.Function2;

public final class TimelineStatisticsContent implements Function2 {
    public final boolean expanded;
    public final TimelineHeaderComponent.Statistics statistics;

    public TimelineStatisticsContent(TimelineHeaderComponent.Statistics statistics, boolean expanded) {
        this.statistics = statistics;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ComposerImpl composerImpl;
        // The second argument holds the caller's changed flags; when its low two bits equal 2 and
        // the composer allows skipping, the body is skipped and the earlier output is kept.
        if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Passes 0 for the changed and defaults flags, so showStatistics checks every argument
            // itself.
            TimelineStatistics.INSTANCE.showStatistics(Modifier.Companion, this.statistics, this.expanded, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
