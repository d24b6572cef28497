/*
 * Captures every argument of Preconditions.showHeaderItem, so the call can be replayed later as a
 * Function2 that takes a composer and a changed value.
 */
package app.timeline;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import header.Preconditions;
import kotlin.Unit;
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class HeaderItemContent implements Function2 {
    public final long $timeMillis;
    public final UpdateHeaderType $type;
    public final boolean $visible;
    public final boolean $visibleButtons;
    public final Function1 $onClick;

    public HeaderItemContent(UpdateHeaderType type, boolean visible, long timeMillis, Function1 onClick, boolean visibleButtons, int changed) {
        this.$type = type;
        this.$visible = visible;
        this.$timeMillis = timeMillis;
        this.$onClick = onClick;
        this.$visibleButtons = visibleButtons;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags do not come from the incoming changed value: each replay derives them from 1
        // through updateChangedFlags, so every call passes the same flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function1 onClick = this.$onClick;
        // Arguments go by position and must match showHeaderItem's order: type, visibility, the
        // long, the click callback, then the buttons flag.
        Preconditions.showHeaderItem(this.$type, this.$visible, this.$timeMillis, onClick, this.$visibleButtons, composer, flags);
        return Unit.INSTANCE;
    }
}
