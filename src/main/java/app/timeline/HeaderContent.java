/*
 * Composable body that seeds a header's visibility state from a feature switch and draws the
 * header inside the app theme. On first composition it remembers a MutableState holding the
 * switch's checked value. It then hands that state, the header type and the show flag to
 * HeaderStateContent, which draws the header from the state.
 */
package app.timeline;

import theme.AppThemeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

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
        // Skips the whole body, keeping the previous output, when the low two bits of the changed
        // flags equal 2 and the composer says it may skip.
        if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceableGroup(1849434622);
            Object rememberedValue = composerImpl.rememberedValue();
            // The state is created only while the slot is empty, so later changes to getChecked()
            // do not reset it; after that, only writes to the state itself change what the header
            // shows.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.valueOf(this.timelineState.getChecked()), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue);
            }
            MutableState visibleState = (MutableState) rememberedValue;
            composerImpl.endReplaceableGroup();
            AppThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.composableLambda(composerImpl, -1390717726, true, new HeaderStateContent(this.headerType, this.timelineState, this.showHeader, visibleState)), composerImpl, 48, 0);
        }
        return Unit.INSTANCE;
    }
}
