package app.timeline;

import app.ui.theme.ThemeKt;
import composable.ComposableLambdas;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.runtime.ComposerImpl;
import runtime.ValueState;

/**
 * Outer composable for the header; owns the visibility state and wraps the header in the app
 * theme.
 */
public final class HeaderContent implements Function2 {
    public final UpdateHeaderType headerType;
    public final boolean showHeader;
    public final FeatureSwitchHolder timelineState;

    public HeaderContent(FeatureSwitchHolder timelineState, UpdateHeaderType headerType, boolean showHeader) {
        this.timelineState = timelineState;
        this.headerType = headerType;
        this.showHeader = showHeader;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceableGroup(1849434622);
            Object rememberedValue = composerImpl.rememberedValue();
            // State is created only on first composition from the holder's checked value; later
            // changes to that value do not reset it.
            if (rememberedValue == ComposerEmpty.Empty) {
                rememberedValue = ComposeUtils.rememberState(this.timelineState.getChecked());
                composerImpl.updateRememberedValue(rememberedValue);
            }
            ValueState visibleState = (ValueState) rememberedValue;
            composerImpl.endReplaceableGroup();
            // The same state object is handed to HeaderStateContent, so both levels share
            // visibility.
            ThemeKt.AppTheme(false, ComposableLambdas.composableLambda(-1390717726, new HeaderStateContent(this.headerType, this.timelineState, this.showHeader, visibleState), composerImpl), composerImpl, 48);
        }
        return Unit.INSTANCE;
    }
}
