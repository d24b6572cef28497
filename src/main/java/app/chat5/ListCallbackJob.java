/*
 * Hands a list to a callback from inside a coroutine. invoke builds a job bound to the given
 * continuation and runs it immediately. The body makes one callback call with the stored list and
 * finishes without suspending. The list is the object given to the constructor, so the callback
 * sees any change made to it before the job runs.
 */
package app.chat5;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ListCallbackJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<? super ArrayList, Unit> $callback;
    public final ArrayList $items;

    public ListCallbackJob(Function1<? super ArrayList, Unit> function1, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.$callback = function1;
        this.$items = arrayList;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Copies both references, so every job made from one instance passes the same list object.
        return new ListCallbackJob(this.$callback, this.$items, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ListCallbackJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resumption result holds a failure, it is thrown and the callback is not called.
        ResultKt.throwOnFailure(obj);
        this.$callback.invoke(this.$items);
        return Unit.INSTANCE;
    }
}
