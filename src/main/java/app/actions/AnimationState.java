/*
 * Groups animated items under one owner driven by visibility. It holds a vector of AnimationItem
 * children and snapshot flags for visible and exiting, and it offers a composable,
 * animateVisibility, that runs a VisibilityEffect while either flag is true. A remembered state
 * slot and the effect lambda live in the composition, and a restart lambda lets the composer call
 * animateVisibility again.
 */
package app.actions;

import collection.MutableVector;
import kotlin.jvm.functions.Function2;
import lambdas.IndexedLambda;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.ScopeUpdateScope;
import runtime.ValueState;

public final class AnimationState {
    public final MutableState isVisible;
    /**
     * The backing array starts with room for 16 items.
     */
    public final MutableVector children = new MutableVector(new AnimationItem[16]);
    public final MutableState isExiting = ComposeUtils.createState(Boolean.FALSE);
    public long lastChangeTimeNanos = Long.MIN_VALUE;

    public AnimationState() {
        this.isVisible = ComposeUtils.createState(Boolean.TRUE);
    }

    public final void animateVisibility(Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-318043801);
        // Bit 4 marks this as changed since the last composition and bit 2 as unchanged; the
        // caller's bits in i are OR-ed in.
        int flags = (composerImpl.changed(this) ? 4 : 2) | i;
        // Skips the body when nothing changed and skipping is allowed.
        if (!composerImpl.shouldExecute(flags & 1, (flags & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            Object rememberedValue = composerImpl.rememberedValue();
            final EmptyMarker empty = ComposerEmpty.EMPTY;
            // EMPTY means this slot is composed for the first time, so the state is created once
            // and then reused.
            if (rememberedValue == empty) {
                rememberedValue = ComposeUtils.createState(null);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final ValueState valueState = (ValueState) rememberedValue;
            if (((Boolean) this.isVisible.getValue()).booleanValue() || ((Boolean) this.isExiting.getValue()).booleanValue()) {
                composerImpl.startReplaceableGroup(1719883733);
                boolean changed = composerImpl.changed(this);
                Object rememberedValue2 = composerImpl.rememberedValue();
                // Rebuilds the effect lambda when this instance changed, so it does not keep an
                // older owner.
                if (changed || rememberedValue2 == empty) {
                    rememberedValue2 = new VisibilityEffect(valueState, this, null);
                    composerImpl.updateRememberedValue(rememberedValue2);
                }
                ComposeUtils.runEffect(composerImpl, this, (Function2) rememberedValue2);
                composerImpl.endReplaceableGroup();
            } else {
                // An empty group with its own key keeps the two branches distinct in the
                // composition.
                composerImpl.startReplaceableGroup(1721270456);
                composerImpl.endReplaceableGroup();
            }
        }
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // On restart the composer calls back with the same i.
            endRestartGroup.block = new IndexedLambda(i, 13, this);
        }
    }
}
