/*
 * Stores every argument of TimelineTopBar.TimelineTopBar and forwards them unchanged when invoked
 * with a composer, so the top bar can be redrawn from a single object. The five Function0 fields
 * and six booleans are passed by position, so their order in the call must match the top bar's
 * parameter order. A swap would still compile but would silently attach a click to the wrong slot,
 * or a flag to the wrong meaning.
 */
package app.timeline;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TimelineButtonContent implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onPrimaryClick;
    public final Function0 $onQuaternaryClick;
    public final Function0 $onQuinaryClick;
    public final Function0 $onSecondaryClick;
    public final Function0 $onTertiaryClick;
    public final String $subtitle;
    public final String $title;
    public final boolean $checked;
    public final boolean $enabled;
    public final boolean $expanded;
    public final int $iconRes;
    public final boolean $loading;
    public final boolean $selected;
    public final boolean $showIcon;
    public final int $titleRes;

    public TimelineButtonContent(Modifier modifier, String title, String subtitle, Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onTertiaryClick, Function0 onQuaternaryClick, Function0 onQuinaryClick, boolean showIcon, boolean enabled, boolean selected, boolean checked, boolean expanded, boolean loading, int titleRes, int iconRes) {
        this.$modifier = modifier;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onPrimaryClick = onPrimaryClick;
        this.$onSecondaryClick = onSecondaryClick;
        this.$onTertiaryClick = onTertiaryClick;
        this.$onQuaternaryClick = onQuaternaryClick;
        this.$onQuinaryClick = onQuinaryClick;
        this.$showIcon = showIcon;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$checked = checked;
        this.$expanded = expanded;
        this.$loading = loading;
        this.$titleRes = titleRes;
        this.$iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The top bar's two changed-flag arguments come from the two int fields rather than from
        // the incoming changed value. Each passes through updateChangedFlags, and the first has
        // its lowest bit forced on; for example, a titleRes of 4 yields updateChangedFlags(5).
        TimelineTopBar.TimelineTopBar(this.$modifier, this.$title, this.$subtitle, this.$onPrimaryClick, this.$onSecondaryClick, this.$onTertiaryClick, this.$onQuaternaryClick, this.$onQuinaryClick, this.$showIcon, this.$enabled, this.$selected, this.$checked, this.$expanded, this.$loading, composer, RecomposeScopeImplKt.updateChangedFlags(this.$titleRes | 1), RecomposeScopeImplKt.updateChangedFlags(this.$iconRes));
        return Unit.INSTANCE;
    }
}
