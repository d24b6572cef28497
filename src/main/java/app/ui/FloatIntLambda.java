/*
 * Composable callback that draws RaceScreens.showLoadingSpinner from a stored modifier, int, float
 * and flags value each time Compose invokes it.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import app.race.ui.RaceScreens;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FloatIntLambda implements Function2 {
    public final Modifier state;
    public final int intValue;
    public final float floatValue;
    public final int flags;

    @Override
    public final Object invoke(Object composerInput, Object revisionInput) {
        Composer composer = (Composer) composerInput;
        revisionInput.getClass();
        // The second invoke argument is only null-checked. The changed flags come from the
        // constant 1, and the stored flags travel as a separate argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        float floatValue = this.floatValue;
        int flags = this.flags;
        RaceScreens.showLoadingSpinner(state, intValue, floatValue, flags, composer, changedFlags);
        return Unit.INSTANCE;
    }

    public FloatIntLambda(Modifier state, int intValue, float floatValue, int flags, int unused) {
        this.state = state;
        this.intValue = intValue;
        this.floatValue = floatValue;
        this.flags = flags;
    }
}
