/*
 * Coroutine body that hands a stored Uri to an optional one-argument callback. invoke builds a
 * fresh copy through create, bound to the given continuation, and runs it with Unit; the body
 * never suspends.
 */
package app.ui.selfie;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import coroutines.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

public final class UriSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final Uri uri;

    public UriSuspendLambda(Function1 function1, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each coroutine's state separate while sharing the callback
        // and Uri.
        return new UriSuspendLambda(this.callback, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the callback can run.
        ResultKt.throwOnFailure(obj);
        Function1 function1 = this.callback;
        // A null callback makes the body finish with null instead of Unit.
        if (function1 == null) {
            return null;
        }
        function1.invoke(this.uri);
        return Unit.INSTANCE;
    }
}
