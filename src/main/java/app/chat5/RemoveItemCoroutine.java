/*
 * Removes one LocalChatState entry through the ChatManager's localChatStateDao, as a coroutine
 * body that completes in one step with Unit.
 */
package app.chat5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.model2.LocalChatState;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class RemoveItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatManager service;
    public final LocalChatState item;

    public RemoveItemCoroutine(ChatManager chatManager, LocalChatState localChatState, Continuation continuation) {
        super(2, continuation);
        this.service = chatManager;
        this.item = localChatState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveItemCoroutine(this.service, this.item, continuation);
    }

    @Override // rc.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveItemCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The DAO field is reached directly, so none of ChatManager's own methods take part. The
        // captured item is passed as is, and a failure thrown by the DAO ends the coroutine with
        // that error.
        this.service.localChatStateDao.remove(this.item);
        return Unit.INSTANCE;
    }
}
