/*
 * Composable callback that draws ViewUtils.LabelText with a stored modifier, text, size, enabled
 * flag and long value. It passes flags OR 1 through updateChangedFlags as the changed flags and
 * flagsTwo as the trailing argument.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.views.ViewUtils;

public final class StringFloatLambda implements Function2 {
    public final Modifier state;
    public final String text;
    public final float size;
    public final boolean enabled;
    public final long duration;
    public final int flags;
    public final int flagsTwo;

    @Override
    public final Object invoke(Object composerInput, Object revisionInput) {
        Composer composer = (Composer) composerInput;
        // A null second argument throws here. Otherwise the changed flags come from the stored
        // flags alone; for example, flags 0 yields updateChangedFlags(1).
        revisionInput.getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        long duration = this.duration;
        int flagsTwo = this.flagsTwo;
        ViewUtils.LabelText(state, text, size, enabled, duration, composer, changedFlags, flagsTwo);
        return Unit.INSTANCE;
    }

    public StringFloatLambda(Modifier state, String text, float size, boolean enabled, long duration, int flags, int flagsTwo) {
        this.state = state;
        this.text = text;
        this.size = size;
        this.enabled = enabled;
        this.duration = duration;
        this.flags = flags;
        this.flagsTwo = flagsTwo;
    }
}
