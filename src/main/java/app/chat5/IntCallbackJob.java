/*
 * Delivers one int to a y_2 callback from inside a coroutine. invoke builds a copy bound to the
 * caller's continuation and runs its body at once. The body has no suspension point, so it calls
 * the callback and completes in a single step, returning Unit.
 */
package app.chat5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.input.pointer.y_2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class IntCallbackJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final y_2 $callback;
    public final int $value;

    public IntCallbackJob(y_2 callback, int i, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$value = i;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Copies the callback and the value into a new job. The scope argument is ignored.
        return new IntCallbackJob(this.$callback, this.$value, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((IntCallbackJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure the job was resumed with, and the callback is skipped in that case.
        ResultKt.throwOnFailure(obj);
        // The value is boxed into a new Integer on each run before the callback receives it.
        this.$callback.invoke(new Integer(this.$value));
        return Unit.INSTANCE;
    }
}
