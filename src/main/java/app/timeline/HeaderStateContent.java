/*
 * Draws one timeline header from a shared visibility state and wires a toggle callback to it. It
 * reads the current boolean from the state and derives a colour from
 * ActiveEventHolder.currentEvent(). It also remembers a DispatchLambda holding the feature switch
 * and the state, then passes all of these to Preconditions.showHeaderItem.
 */
package app.timeline;

import app.dispatch3.DispatchLambda;
import event.ActiveEventHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.ColorKt;
import header.Preconditions;
import kotlin.Unit;
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

public final class HeaderStateContent implements Function2 {
    public final UpdateHeaderType headerType;
    public final boolean showHeader;
    public final FeatureSwitchHolder timelineState;
    public final MutableState visibleState;

    public HeaderStateContent(UpdateHeaderType headerType, FeatureSwitchHolder timelineState, boolean showHeader, MutableState visibleState) {
        this.headerType = headerType;
        this.timelineState = timelineState;
        this.showHeader = showHeader;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            MutableState visible = this.visibleState;
            // Reading the snapshot state during composition means any later write to it recomposes
            // this body with the new value.
            boolean booleanValue = ((Boolean) visible.getValue()).booleanValue();
            long headerColor = ColorKt.Color(ActiveEventHolder.currentEvent());
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceableGroup(-1633490746);
            FeatureSwitchHolder featureSwitchHolder = this.timelineState;
            boolean changed = composerImpl.changed(featureSwitchHolder);
            Object rememberedValue = composerImpl.rememberedValue();
            // The callback is rebuilt on first composition or when composer.changed reports a
            // different feature switch from the last composition. Otherwise the remembered
            // instance is reused, so showHeaderItem gets the same callback object across
            // recompositions.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DispatchLambda(14, featureSwitchHolder, visible);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function1 toggleCallback = (Function1) rememberedValue;
            composerImpl.endReplaceableGroup();
            Preconditions.showHeaderItem(this.headerType, booleanValue, headerColor, toggleCallback, this.showHeader, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
