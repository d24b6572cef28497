/*
 * Composable callback that passes a stored modifier, int and long, plus the composer, to b_2.a
 * each time Compose invokes it.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class IntLongLambda implements Function2 {
    public final Modifier lambdaState;
    public final int intValue;
    public final long longValue;
    public final int flags;

    @Override
    public final Object invoke(Object composerInput, Object revisionInput) {
        Composer composer = (Composer) composerInput;
        revisionInput.getClass();
        // The stored flags feed the changed flags. OR with 1 sets the lowest bit and keeps the
        // rest, so flags 4 become 5 before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        int intValue = this.intValue;
        long longValue = this.longValue;
        com.google.common.util.concurrent.b_2.a(lambdaState, intValue, longValue, composer, changedFlags);
        return Unit.INSTANCE;
    }

    public IntLongLambda(Modifier lambdaState, int intValue, long longValue, int flags) {
        this.lambdaState = lambdaState;
        this.intValue = intValue;
        this.longValue = longValue;
        this.flags = flags;
    }
}
