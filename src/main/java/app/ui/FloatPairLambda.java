/*
 * Composable callback that passes an int, two floats, a long, an enabled flag and a composable
 * lambda to ContextUtils.RangeIndicator whenever Compose invokes it. The stored flags go through
 * as the trailing argument.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.race.ui.ContextUtils;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FloatPairLambda implements Function2 {
    public final int intValue;
    public final float startValue;
    public final float endValue;
    public final long durationValue;
    public final boolean enabled;
    public final ComposableLambdaImpl shapeHolder;
    public final int flags;

    @Override
    public final Object invoke(Object composerInput, Object revisionInput) {
        Composer composer = (Composer) composerInput;
        revisionInput.getClass();
        // The changed flags are rebuilt from the fixed constant 196609 on every call, so they
        // never depend on the incoming second argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(196609);
        // shapeHolder is handed on unchanged as an argument; this class never calls it itself.
        ComposableLambdaImpl shapeHolder = this.shapeHolder;
        int flags = this.flags;
        ContextUtils.RangeIndicator(intValue, startValue, endValue, durationValue, enabled, shapeHolder, composer, changedFlags, flags);
        return Unit.INSTANCE;
    }

    public FloatPairLambda(int intValue, float startValue, float endValue, long durationValue, boolean enabled, ComposableLambdaImpl shapeHolder, int unusedFlags, int flags) {
        this.intValue = intValue;
        this.startValue = startValue;
        this.endValue = endValue;
        this.durationValue = durationValue;
        this.enabled = enabled;
        this.shapeHolder = shapeHolder;
        this.flags = flags;
    }
}
