/*
 * Gathers two composable restart calls into one Function2, chosen by kind. With kind 0 it shows
 * timeline statistics for a modifier and a Statistics header, and with kind 1 it shows a date chip
 * for a ZonedDateTime and a click callback. Each constructor fixes kind and stores its arguments
 * in the shared first and second fields, and invoke casts those fields back according to kind.
 */
package app.timeline2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.race.ui.RaceScreens;

import kotlin.Unit;

import java.time.ZonedDateTime;

import nu.veldezo.event_core.data.model.TimelineHeaderComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimelineLambda implements Function2 {
    public final int kind;
    /**
     * Holds a Modifier when kind is 0 and a ZonedDateTime when kind is 1.
     */
    public final Object first;
    /**
     * Holds a Statistics value when kind is 0 and a Function0 callback when kind is 1.
     */
    public final Object second;
    public final boolean expanded;

    public TimelineLambda(Modifier modifier, TimelineHeaderComponent.Statistics statistics, boolean expanded, int i) {
        this.kind = 0;
        this.first = modifier;
        this.second = statistics;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (this.kind) {
            case 0: {
                // The changed flags are derived from the constant 1 and not from stored state, and
                // the second invoke argument is not read.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                TimelineHeaderComponent.Statistics statistics = (TimelineHeaderComponent.Statistics) this.second;
                TimelineStatistics.INSTANCE.showStatistics((Modifier) this.first, statistics, this.expanded, composer, changed, 0);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 is treated as the date chip case.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                RaceScreens.showDateChip((ZonedDateTime) this.first, this.expanded, (Function0) this.second, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    public TimelineLambda(ZonedDateTime zonedDateTime, boolean expanded, Function0 function0, int i) {
        this.kind = 1;
        this.first = zonedDateTime;
        this.expanded = expanded;
        this.second = function0;
    }
}
