/*
 * Suspend lambda taking a CoroutineScope that, when run, passes a captured Uri to an optional
 * callback. create copies the lambda onto a new continuation with the same callback and Uri, and
 * invoke creates that copy and runs it. invokeSuspend does the work without ever suspending.
 */
package app.shareresult;

import android.net.Uri;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class UriSuspendLambda extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final Function1 callback;

    public final Uri uri;

    public UriSuspendLambda(Function1 function1,
                            Uri uri,
                            Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj,
                                     Continuation continuation) {
        return new UriSuspendLambda(callback, uri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UriSuspendLambda) create(
                (CoroutineScope) scope,
                (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the lambda was resumed with one, before the callback can run.
        ResultKt.throwOnFailure(obj);
        Function1 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(this.uri);
            return Unit.INSTANCE;
        }
        // With no callback nothing is invoked, and the result is null rather than Unit.
        return null;
    }
}
