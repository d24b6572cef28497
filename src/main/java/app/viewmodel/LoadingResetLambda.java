/*
 * Coroutine body that sets the view model's loading value to false and completes without
 * suspending. invoke builds a fresh instance bound to the same view model through create, then
 * runs invokeSuspend on it with Unit.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class LoadingResetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseViewModel viewModel;

    public LoadingResetLambda(BaseViewModel baseViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = baseViewModel;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is cast, but create ignores it and keeps only the
        // continuation.
        return ((LoadingResetLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutineimpl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadingResetLambda(this.viewModel, continuation);
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the view model is touched; a start through invoke
        // passes Unit.
        ResultKt.throwOnFailure(obj);
        this.viewModel.loading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
