/*
 * Composable callback that draws a back button. Mode 0 uses EventUiKt.BackButtonBar and any other
 * mode uses BackButtonKt.BackButton. Both get the same stored modifier, click action and flags,
 * and both derive the changed flags as intValue OR 1, so only the target composable differs.
 */
package app.ui;

import app.event.ui.EventUiKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import toolbar.BackButtonKt;

public final class OptionalContentLambda implements Function2 {
    public final int mode;
    public final Modifier state;
    public final Function0 content;
    public final int intValue;
    public final int flags;

    @Override
    public final Object invoke(Object composerInput, Object revisionInput) {
        int mode = this.mode;
        Composer composer = (Composer) composerInput;
        // The composer cast and the null check on the second argument run before the switch, so
        // they apply to both modes.
        revisionInput.getClass();
        switch (mode) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(intValue | 1);
                Function0 content = this.content;
                int flags = this.flags;
                EventUiKt.BackButtonBar(state, content, composer, changedFlags, flags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(intValue | 1);
                Function0 content = this.content;
                int flags = this.flags;
                BackButtonKt.BackButton(state, content, composer, changedFlags, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The argument order differs from the field order: mode comes last, and intValue, not flags,
     * becomes the changed flags.
     */
    public OptionalContentLambda(Modifier state, Function0 content, int intValue, int flags, int mode) {
        this.mode = mode;
        this.state = state;
        this.content = content;
        this.intValue = intValue;
        this.flags = flags;
    }
}
