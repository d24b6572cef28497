/*
 * Suspend lambda that answers whether a number, read as a float, is greater than zero.
 */
package app.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PositiveValueCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public float F$0;

    public PositiveValueCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PositiveValueCheck positiveValueCheck = new PositiveValueCheck(2, continuation);
        // Stores the argument as a float, so an Integer 3 becomes 3.0F.
        positiveValueCheck.F$0 = ((Number) obj).floatValue();
        return positiveValueCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a fresh instance, so F$0 is not shared between calls.
        return ((PositiveValueCheck) create(Float.valueOf(((Number) obj).floatValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the lambda is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // 0.0F, -0.0F and NaN all give false.
        return this.F$0 > 0.0F;
    }
}
