/*
 * Delivers a captured HomeSpace to a chats-load callback from inside a coroutine, so the hand-off
 * happens in whichever scope launches it. The callback is optional.
 */
package app.chat5;

import app.channel.ChatsLoadCallback;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import com.garnoro.close.model.transfer.HomeSpace;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class HomeSpaceCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatsLoadCallback callback;
    public final HomeSpace space;

    public HomeSpaceCallbackCoroutine(ChatsLoadCallback chatsLoadCallback, HomeSpace homeSpace, Continuation continuation) {
        super(2, continuation);
        this.callback = chatsLoadCallback;
        this.space = homeSpace;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeSpaceCallbackCoroutine(this.callback, this.space, continuation);
    }

    @Override // rc.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeSpaceCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChatsLoadCallback chatsLoadCallback = this.callback;
        // A null callback turns the run into a no-op that still completes with Unit. The space is
        // passed unchecked, so a null space reaches the callback as null.
        if (chatsLoadCallback != null) {
            // The callback's return value is ignored.
            chatsLoadCallback.invoke(this.space);
        }
        return Unit.INSTANCE;
    }
}
