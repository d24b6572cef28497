/*
 * Suspending two-argument function that takes a Number and a continuation and reports whether the
 * number is positive, without ever suspending.
 */
package Dd;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class x_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int a;

    @Override
    public final kotlin.coroutines.Continuation create(Object o, kotlin.coroutines.Continuation d_) {
        x_2 x_ = new x_2(2, d_);
        // Each call gets a fresh copy that stores the number, so separate calls never share a.
        x_.a = ((Number) o).intValue();
        return x_;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int intValue = ((Number) o).intValue();
        kotlin.coroutines.Continuation d_ = (kotlin.coroutines.Continuation) o1;
        // Boxes the number again and runs the new copy at once with Unit as the resume value.
        return ((x_2) create(Integer.valueOf(intValue), d_)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the check.
        kotlin.ResultKt.throwOnFailure(o);
        // Examples: 3 gives true, while 0 and -2 give false.
        return a > 0;
    }

    public x_2(int i, kotlin.coroutines.Continuation d_) {
        super(i, d_);
    }
}
