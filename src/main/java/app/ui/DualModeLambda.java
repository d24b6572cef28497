/*
 * One Function2 type serves two composables, picked by the mode its constructor sets. The
 * five-argument constructor sets mode 0, and invoke then draws AppUtils.OutlinedButton with the
 * action, modifier, enabled flag and a LayoutScope label. The six-argument constructor sets mode
 * 1, and invoke then draws UiHelpers.IconOptionRow with the modifier, the int, a String label, the
 * enabled flag and the action. The label field is typed Object so it can hold either kind of
 * value, and invoke casts it according to mode.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.db.helper.AppUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.graphics.LayoutScope;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.timeline.HeaderLambdaHolder;
import app.ui2.UiHelpers;

public final class DualModeLambda implements Function2 {
    public final int mode;
    public final Modifier state;
    public final int flags;
    public final Object label;
    public final boolean enabled;
    public final Function0 action;

    @Override
    public final Object invoke(Object composerInput, Object revisionInput) {
        Unit unit = Unit.INSTANCE;
        Object label = this.label;
        // Any mode other than 0 takes the icon row branch, so label must be a String there or the
        // cast throws.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerInput;
                revisionInput.getClass();
                // Mode 0 folds the stored flags into the changed flags with bit 1 set. Mode 1
                // instead passes its int straight to the row and derives the changed flags from 1
                // alone.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ComposableLambdaImpl headerLambda = HeaderLambdaHolder.headerLambda;
                AppUtils.OutlinedButton(action, state, this.enabled, (LayoutScope) label, composer, changedFlags);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerInput;
                revisionInput.getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean enabled = this.enabled;
                Function0 action = this.action;
                UiHelpers.IconOptionRow((Modifier) state, flags, (String) label, enabled, action, composer, changedFlags);
                return unit;
            }
        }
    }

    /**
     * This constructor sets mode 1 and keeps a Modifier, which the icon row later casts
     * back. The final int is ignored.
     */
    public DualModeLambda(Modifier state, int flags, String label, boolean enabled, Function0 action, int unused) {
        this.mode = 1;
        this.state = state;
        this.flags = flags;
        this.label = label;
        this.enabled = enabled;
        this.action = action;
    }

    public DualModeLambda(Function0 action, Modifier state, boolean enabled, LayoutScope label, int flags) {
        this.mode = 0;
        ComposableLambdaImpl headerLambda = HeaderLambdaHolder.headerLambda;
        this.action = action;
        this.state = state;
        this.enabled = enabled;
        this.label = label;
        this.flags = flags;
    }
}
